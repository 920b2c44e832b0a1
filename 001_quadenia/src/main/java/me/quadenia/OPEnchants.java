/*
 * Bukkit plugin entry point that creates a PlayerListener with this plugin when enabled.
 */
package me.quadenia;

import org.bukkit.plugin.java.JavaPlugin;

public class OPEnchants extends JavaPlugin {

    @Override
    public void onEnable() {
        new PlayerListener(this);
    }

    @Override
    public void onDisable() {
    }
}
