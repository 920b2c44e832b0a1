// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The one player, in one world. What the player is told or shown goes to the world's log.
 */
public class Player {

    private final World world;
    private ItemStack itemInHand = new ItemStack(Material.AIR);
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openInventory;

    public Player(World world) {
        this.world = world;
    }

    /**
     * The very stack the player holds, AIR for an empty hand.
     */
    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        this.itemInHand = item;
    }

    /**
     * The player's own slots; the held item is kept apart from them.
     */
    public Inventory getInventory() {
        return inventory;
    }

    public void sendMessage(String message) {
        world.getLog().add("chat: " + message);
    }

    /**
     * Shows the menu's title and each filled slot's name and lore.
     */
    public InventoryView openInventory(Inventory inventory) {
        openInventory = new InventoryView(this, inventory);
        List<String> log = world.getLog();
        log.add("menu: " + inventory.getName());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                log.add("slot " + slot + ": " + meta.getDisplayName() + " | " + meta.getLore());
            }
        }
        return openInventory;
    }

    /**
     * The open menu, or null when none is open.
     */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            world.getLog().add("menu: closed");
        }
    }

    /**
     * Resends the inventory to the client; the stand-in has no client, so nothing to send.
     */
    public void updateInventory() {
    }
}
