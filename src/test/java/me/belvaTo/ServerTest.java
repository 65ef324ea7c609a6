package me.belvaTo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a new folder and enables the plug-in from its plugin.yml, as a
 * server does.
 */
abstract class ServerTest {

    @TempDir
    File folder;

    Server server;

    Plugin plugin;

    @BeforeEach
    void enable() throws ReflectiveOperationException {
        // The map is static, so players of earlier tests would still be in it.
        Main.playerDataMap.clear();
        server = new Server(new File(folder, "plugins"));
        plugin = server.loadPlugin(getClass().getClassLoader());
        server.getPluginManager().enablePlugin(plugin);
    }

    //A player who joins as an operator
    Player join(String name) {
        Player player = new Player(name);
        player.setOp(true);
        server.getPluginManager().callEvent(new PlayerJoinEvent(player));
        return player;
    }

    YamlConfiguration load(String path) throws IOException {
        YamlConfiguration file = new YamlConfiguration();
        file.load(new File(plugin.getDataFolder(), path));
        return file;
    }

    YamlConfiguration playerFile(Player player) throws IOException {
        return load("Playerdata/" + player.getUniqueId() + ".yml");
    }

    //Types the command and returns the messages it sent back
    List<String> type(Player player, String command) {
        int before = player.getMessages().size();
        server.dispatchCommand(player, command);
        return player.getMessages().subList(before, player.getMessages().size());
    }

    int count(Player player, Material material) {
        int amount = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack slot = player.getInventory().getItem(i);
            if (slot != null && slot.getType() == material) {
                amount += slot.getAmount();
            }
        }
        return amount;
    }
}
