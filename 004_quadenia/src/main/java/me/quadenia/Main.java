package me.quadenia;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * A single instance shared by both listeners, which check items against it.
     */
    public final MendingEnchantmentData mending = new MendingEnchantmentData(100);

    /**
     * Runs when the server starts while the plugin is enabled.
     */
    public void onEnable() {
        System.out.println("[MendingEnchantment] Successfully enabled!");
        // Each listener gets this plugin so it can reach the shared mending field.
        getServer().getPluginManager().registerEvents(new ItemEnchantEvent(this), this);
        getServer().getPluginManager().registerEvents(new XPChangeEvent(this), this);
    }

    /**
     * Runs when the server shuts down while the plugin is enabled, or
     * when the plugin is reloaded or disabled.
     */
    public void onDisable() {
        System.out.println("[MendingEnchantment] Successfully disabled!");
    }
}
