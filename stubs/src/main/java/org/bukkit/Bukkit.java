// Stand-in for the game server's API (org.bukkit): static access to the running server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
