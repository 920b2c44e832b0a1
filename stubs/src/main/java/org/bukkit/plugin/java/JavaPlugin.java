// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;

/**
 * A plugin's main class, named in its plugin.yml; the server calls onEnable and onDisable.
 */
public abstract class JavaPlugin {

    public Server getServer() {
        return Bukkit.getServer();
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
