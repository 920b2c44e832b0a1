/*
 * Bukkit plugin entry point that registers a PlayerListener for server events when enabled and
 * does nothing on disable.
 */
package me.quadenia;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class EnchantmentUpgrade extends JavaPlugin {

    @Override
    public void onEnable() {

        Bukkit.getServer().getPluginManager().registerEvents(new PlayerListener(), this);
    }

    @Override
    public void onDisable() {
    }

}
