// Stand-in for the Bukkit API, written from this project's callers; see README.md.
package org.bukkit;

/**
 * Holds the one server that plugins reach through {@link #getServer()}.
 */
public final class Bukkit {

    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Set by the stand-in server at start, and by each test for a fresh server.
     */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }
}
