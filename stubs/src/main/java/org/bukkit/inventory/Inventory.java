// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.inventory;

/**
 * A titled row of slots; an empty slot holds null.
 */
public class Inventory {

    private final ItemStack[] contents;
    private final String name;

    public Inventory(int size, String name) {
        this.contents = new ItemStack[size];
        this.name = name;
    }

    public int getSize() {
        return contents.length;
    }

    public String getName() {
        return name;
    }

    public ItemStack getItem(int slot) {
        return contents[slot];
    }

    public void setItem(int slot, ItemStack item) {
        contents[slot] = item;
    }
}
