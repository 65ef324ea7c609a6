// Stand-in for the game server's API (org.bukkit): a plug-in as the server sees it.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();

    File getDataFolder();

    void onEnable();

    void onDisable();
}
