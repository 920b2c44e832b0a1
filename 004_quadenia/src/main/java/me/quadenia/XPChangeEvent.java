package me.quadenia;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.inventory.ItemStack;

public class XPChangeEvent implements Listener {

    private Main plugin;

    /**
     * Constructor.
     *
     * @param plugin A reference to the main class of the plugin, to access
     *               non-static members.
     */
    public XPChangeEvent(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Repairs a mended item whenever the player obtains experience.
     *
     * @param event The event triggered when a player obtains experience.
     */
    @EventHandler
    public void onPlayerXPChange(PlayerExpChangeEvent event) {
        Player player = event.getPlayer();
        int amount = event.getAmount();
        if (player.getItemInHand().getEnchantments().containsKey(plugin.mending)) {
            ItemStack item = player.getItemInHand();
            int durability = item.getDurability();
            // Durability counts damage here, so 0 means undamaged and the player keeps all the
            // experience.
            if (durability == 0) return;
            // Each experience point repairs two points of damage. For example, 10 damage and 3
            // experience repairs 6, leaving 4.
            if (item.getDurability() - (amount*2) < 0) {
                player.sendMessage(amount + "");
                event.setAmount(amount - (int) Math.ceil(item.getDurability() / 2.0));
                // The experience would overshoot, so the item is fully repaired and the event
                // keeps what is left once half the damage, rounded up, is paid.
                item.setDurability((short)0);
            }
            else {
                item.setDurability((short)(item.getDurability() - (amount*2)));
                // Resends the inventory so the client shows the new durability.
                player.updateInventory();
                // All experience went into the repair, so the player gains none.
                event.setAmount(0);
            }
        }
    }
}
