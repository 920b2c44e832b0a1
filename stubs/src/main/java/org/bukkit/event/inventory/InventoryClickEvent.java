// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * A player clicks a slot of an open menu, or outside its window. A cancelled click takes nothing.
 */
public class InventoryClickEvent extends Event {

    private final InventoryView view;
    private final InventoryType.SlotType slotType;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, int slot) {
        this.view = view;
        this.slotType = slotType;
        this.slot = slot;
    }

    /**
     * The top inventory of the clicked view.
     */
    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    /**
     * The slot's number in the whole view: the menu's slots first, then the player's own.
     */
    public int getRawSlot() {
        return slot;
    }

    /**
     * The clicked slot's item, an AIR stack for an empty slot, and null outside the window.
     */
    public ItemStack getCurrentItem() {
        if (slotType == InventoryType.SlotType.OUTSIDE) {
            return null;
        }
        int size = getInventory().getSize();
        ItemStack item = slot < size ? getInventory().getItem(slot) : view.getBottomInventory().getItem(slot - size);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public Player getWhoClicked() {
        return view.getPlayer();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
