// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.event.enchantment;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * An item is enchanted at a table for an experience level cost. The enchantments left in the map
 * after the handlers go onto the item.
 */
public class EnchantItemEvent extends Event {

    private final ItemStack item;
    private final int expLevelCost;
    private final Map<Enchantment, Integer> enchantsToAdd;

    public EnchantItemEvent(ItemStack item, int expLevelCost, Map<Enchantment, Integer> enchantsToAdd) {
        this.item = item;
        this.expLevelCost = expLevelCost;
        this.enchantsToAdd = enchantsToAdd;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getExpLevelCost() {
        return expLevelCost;
    }

    /**
     * The map itself, which handlers may change.
     */
    public Map<Enchantment, Integer> getEnchantsToAdd() {
        return enchantsToAdd;
    }
}
