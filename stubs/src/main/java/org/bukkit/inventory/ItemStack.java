// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.inventory;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * An item: its material, its damage taken (durability, 0 when undamaged) and its meta, which holds
 * the enchantments.
 */
public class ItemStack {

    private final Material type;
    private short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta.getEnchantLevel(ench);
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta.getEnchants();
    }

    /**
     * The checked add: a level above the enchantment's normal maximum is refused.
     */
    public void addEnchantment(Enchantment ench, int level) {
        if (!meta.addEnchant(ench, level, false)) {
            throw new IllegalArgumentException("Enchantment level " + level + " is above the maximum " + ench.getMaxLevel());
        }
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        meta.addEnchant(ench, level, true);
    }

    public void addEnchantments(Map<Enchantment, Integer> enchantments) {
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            addEnchantment(entry.getKey(), entry.getValue());
        }
    }

    public void addUnsafeEnchantments(Map<Enchantment, Integer> enchantments) {
        for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
            addUnsafeEnchantment(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns the level removed, 0 when the item had none.
     */
    public int removeEnchantment(Enchantment ench) {
        int level = getEnchantmentLevel(ench);
        meta.removeEnchant(ench);
        return level;
    }

    /**
     * A copy of the meta, or null for AIR, which has none.
     */
    public ItemMeta getItemMeta() {
        return type == Material.AIR ? null : meta.clone();
    }

    public void setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta == null ? new ItemMeta() : itemMeta.clone();
    }

    /**
     * Whether the item has a display name, lore or enchantments.
     */
    public boolean hasItemMeta() {
        return type != Material.AIR && (meta.getDisplayName() != null || meta.getLore() != null || !meta.getEnchants().isEmpty());
    }
}
