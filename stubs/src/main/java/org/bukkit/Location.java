// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit;

public class Location {

    private final int x;
    private final int y;
    private final int z;

    public Location(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
