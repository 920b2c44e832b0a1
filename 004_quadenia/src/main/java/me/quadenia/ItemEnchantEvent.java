package me.quadenia;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemEnchantEvent implements Listener {

    private Main plugin;

    /**
     * Constructor.
     *
     * @param plugin A reference to the main class of the plugin, to access
     *               non-static members.
     */
    public ItemEnchantEvent(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Called whenever an item is enchanted. For a 30 level enchantment there
     * is a one in four chance of also adding the mending enchantment to the item.
     *
     * @param event The event triggered when an item is enchanted.
     */
    @EventHandler
    public void onItemEnchant(EnchantItemEvent event) {
        ItemStack enchanted = event.getItem();
        // Only items the mending enchantment can target are considered; all others keep the normal
        // enchanting result.
        if (plugin.mending.getItemTarget().includes(enchanted)) {
            // Only the 30-level option qualifies; any other cost leaves the event untouched.
            if (event.getExpLevelCost() == 30) {
                Random random = new Random();
                // r is uniform in 1..4, so r == 1 gives the one-in-four chance.
                int r = random.nextInt(4) + 1;
                if (r == 1) {
                    Map<Enchantment, Integer> enchants = event.getEnchantsToAdd();
                    enchants.put(plugin.mending, 1);
                    // Unsafe adding skips the level and item-type checks, so mending at level 1 is
                    // added alongside the rolled enchantments.
                    enchanted.addUnsafeEnchantments(enchants);
                    ItemMeta im = enchanted.getItemMeta();
                    List<String> lore = null;
                    // Lore is null when the item has none, so a fresh list is started; otherwise
                    // the existing lines are kept.
                    if (im.getLore() == null) {
                        lore = new ArrayList<String>();
                    }
                    if (im.getLore() != null) {
                        lore = im.getLore();
                    }
                    lore.add(ChatColor.GRAY + "Mending");
                    im.setLore(lore);
                    // The edited meta only takes effect once it is set back on the stack.
                    enchanted.setItemMeta(im);
                }
                else {
                    enchanted.addEnchantments(event.getEnchantsToAdd());
                }
            }
        }
    }
}
