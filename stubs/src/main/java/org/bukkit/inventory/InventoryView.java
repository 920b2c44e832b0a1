// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * A menu as one player has it open.
 */
public class InventoryView {

    private final Player player;
    private final Inventory topInventory;

    public InventoryView(Player player, Inventory topInventory) {
        this.player = player;
        this.topInventory = topInventory;
    }

    public Player getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }

    /**
     * The player's own inventory, below the menu.
     */
    public Inventory getBottomInventory() {
        return player.getInventory();
    }
}
