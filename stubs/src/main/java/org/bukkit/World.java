// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

/**
 * Blocks by position, AIR where none is placed. What a player here sees (sounds, lightning, block
 * changes, chat and menus) is written to {@link #getLog()}, a line each, for the server to print.
 */
public class World {

    private final Map<String, Material> blocks = new HashMap<>();
    private final List<String> log = new ArrayList<>();

    /**
     * Every call gives a new Block for the position, as a server does.
     */
    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(x + " " + y + " " + z, Material.AIR);
    }

    /**
     * Places a block without a log line, as a player building does.
     */
    public void setType(int x, int y, int z, Material type) {
        blocks.put(x + " " + y + " " + z, type);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        log.add("sound: " + sound + " at " + location);
    }

    public void strikeLightningEffect(Location location) {
        log.add("lightning: at " + location);
    }

    public List<String> getLog() {
        return log;
    }
}
