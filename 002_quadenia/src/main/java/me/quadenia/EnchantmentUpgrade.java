package me.quadenia;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit entry point; the listener registers itself with this plugin.
 */
public class EnchantmentUpgrade extends JavaPlugin {

    @Override
    public void onEnable() {
        new PlayerListener(this);
    }
}
