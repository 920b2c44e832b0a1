// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.event.inventory;

public final class InventoryType {

    private InventoryType() {
    }

    /**
     * Where a click lands: a slot of a menu, or outside the window.
     */
    public enum SlotType {
        CONTAINER, OUTSIDE
    }
}
