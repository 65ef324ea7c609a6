package me.belvaTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {

    @Test
    void enablingWritesTheDefaultMessages() throws IOException {
        YamlConfiguration config = load("config.yml");

        // The test never wrote config.yml, so these texts are on disk only because enabling saved
        // the defaults.
        assertEquals("&7[&bIngotBlock&7]", config.getString("Messages.Prefix"));
        assertEquals("&c You do not have permission to do that!", config.getString("Messages.Permission"));
        assertEquals("&a Your ores have been smelted!", config.getString("Messages.Smelt.Success"));
    }

    @Test
    void aJoiningPlayerGetsAFileWithZeroCounts() throws IOException {
        YamlConfiguration data = playerFile(join("Alex"));

        assertEquals("Alex", data.getString("Player.Name"));
        for (String ore : new String[] {"COAL", "IRON", "LAPIS", "REDSTONE", "GOLD", "DIAMOND", "EMERALD"}) {
            // Each ore key of a new file holds 0 rather than being absent; the ore name labels a
            // failing check.
            assertEquals(0, data.get("Materials." + ore + "_ORE"), ore);
        }
    }

    @Test
    void minedOresAreCountedAndKeptForAReturningPlayer() throws IOException {
        Player steve = join("Steve");
        // Two coal ores, one iron ore and one coal block are broken.
        for (Material broken : new Material[] {Material.COAL_ORE, Material.COAL_ORE, Material.IRON_ORE, Material.COAL_BLOCK}) {
            server.getPluginManager().callEvent(new BlockBreakEvent(new Block(broken), steve));
        }
        // playerFile rereads the file from disk on each call, so these counts show that the
        // increments were saved.
        assertEquals(2, playerFile(steve).getInt("Materials.COAL_ORE"));
        assertEquals(1, playerFile(steve).getInt("Materials.IRON_ORE"));

        // Coal blocks are no ore, and a file that already exists is not reset on joining.
        join("Steve");
        assertEquals(null, playerFile(steve).get("Materials.COAL_BLOCK"));
        assertEquals(2, playerFile(steve).getInt("Materials.COAL_ORE"));
    }

    @Test
    void stoppingSavesTheConfigAndLogsIt() {
        List<String> log = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                log.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The disable message is expected on the logger named Minecraft, so a handler there
        // collects every message.
        Logger.getLogger("Minecraft").addHandler(handler);
        File config = new File(plugin.getDataFolder(), "config.yml");
        // With config.yml deleted first, it can only exist afterwards if disabling writes it.
        config.delete();

        server.getPluginManager().disablePlugin(plugin);

        // Removed before the checks, so a failing assertion does not leave the handler on the
        // shared logger for later tests.
        Logger.getLogger("Minecraft").removeHandler(handler);
        assertTrue(config.exists());
        assertTrue(log.get(log.size() - 1).contains("Plugin has been disabled"));
    }
}
