// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

/**
 * The kinds of item an enchantment can go on, told by the item's material name. ALL is every item
 * that wears out: what any of the other kinds includes.
 */
public enum EnchantmentTarget {
    ALL(""), ARMOR(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)"), ARMOR_FEET(".*_BOOTS"), ARMOR_HEAD(".*_HELMET"),
    WEAPON(".*_SWORD"), TOOL(".*_(PICKAXE|SPADE|AXE|HOE)"), BOW("BOW"), FISHING_ROD("FISHING_ROD");

    private final String materials;

    EnchantmentTarget(String materials) {
        this.materials = materials;
    }

    public boolean includes(ItemStack item) {
        if (this == ALL) {
            for (EnchantmentTarget target : values()) {
                if (target != ALL && target.includes(item)) {
                    return true;
                }
            }
            return false;
        }
        return item.getType().name().matches(materials);
    }
}
