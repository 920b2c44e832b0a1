package me.quadenia;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;

/**
 * The mending enchantment, made with the id it is given.
 */
public class MendingEnchantmentData extends Enchantment {

    public MendingEnchantmentData(int id) {
        super(id);
    }

    /**
     * Every item that wears out can be mended: armour, swords, tools, bows and fishing rods.
     */
    @Override
    public EnchantmentTarget getItemTarget() {
        return EnchantmentTarget.ALL;
    }
}
