package me.belvaTo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    //The message of config.yml at that key, as the player sees it after the prefix
    private String message(String key) {
        // '&' colour codes in config.yml become '§' codes, as in the sent messages, so the two can
        // be compared as plain strings.
        return ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString(key));
    }

    /**
     * Joining through ServerTest.join makes the player an operator, so permission checks pass
     * before the stack is added.
     */
    private Player holding(String name, Material material, int amount) {
        Player player = join(name);
        player.getInventory().addItem(new ItemStack(material, amount));
        return player;
    }

    /**
     * Each time fires one break event, so times = 3 should raise that ore's count by 3.
     */
    private void mine(Player player, Material ore, int times) {
        for (int i = 0; i < times; i++) {
            server.getPluginManager().callEvent(new BlockBreakEvent(new Block(ore), player));
        }
    }

    /**
     * Needs at least one message; an empty list throws IndexOutOfBoundsException.
     */
    private static String last(List<String> messages) {
        return messages.get(messages.size() - 1);
    }

    @Test
    void ingotGivesNineAnItemAndFourQuartzABlock() {
        // 70 blocks lie in two stacks, and both are turned.
        Player steve = holding("Steve", Material.IRON_BLOCK, 70);
        assertTrue(last(type(steve, "ingot")).endsWith(message("Messages.Ingot.Success")));
        // 70 blocks × 9 = 630 ingots, with no block left.
        assertEquals(630, count(steve, Material.IRON_INGOT));
        assertEquals(0, count(steve, Material.IRON_BLOCK));

        Player alex = holding("Alex", Material.QUARTZ_BLOCK, 3);
        type(alex, "ingot");
        assertEquals(12, count(alex, Material.QUARTZ));
    }

    @Test
    void blockPacksNineOrFourQuartzAndGivesTheRestBack() {
        Player steve = holding("Steve", Material.COAL, 22);
        assertTrue(last(type(steve, "block")).endsWith(message("Messages.Block.Success")));
        // 22 coal: 2 blocks use 18, and the other 4 come back as coal.
        assertEquals(2, count(steve, Material.COAL_BLOCK));
        assertEquals(4, count(steve, Material.COAL));

        Player alex = holding("Alex", Material.QUARTZ, 22);
        type(alex, "block");
        // 22 quartz: 5 blocks use 20, leaving 2.
        assertEquals(5, count(alex, Material.QUARTZ_BLOCK));
        assertEquals(2, count(alex, Material.QUARTZ));

        Player herobrine = holding("Herobrine", Material.COAL, 8);
        // 8 is below the 9 that one coal block needs, so the command is refused and all 8 stay.
        assertTrue(last(type(herobrine, "block")).endsWith(message("Messages.Invalid-Amount")));
        assertEquals(8, count(herobrine, Material.COAL));

        // With no empty slot the 4 coal left over would have nowhere to go.
        Player full = holding("Full", Material.COAL, 22);
        // Together with the coal, this is meant to leave none of the 36 slots that count reads
        // empty.
        full.getInventory().addItem(new ItemStack(Material.COAL_ORE, 35 * 64));
        assertTrue(last(type(full, "block")).endsWith(message("Messages.Full-Inventory")));
        assertEquals(22, count(full, Material.COAL));
    }

    @Test
    void oreAndSmeltTurnOneForOneAndRefuseQuartz() {
        Player steve = holding("Steve", Material.DIAMOND, 5);
        assertTrue(last(type(steve, "ore")).endsWith(message("Messages.Ore.Success")));
        // Each diamond becomes one diamond ore, and /smelt turns the 5 ores back into 5 diamonds.
        assertEquals(5, count(steve, Material.DIAMOND_ORE));
        assertTrue(last(type(steve, "smelt")).endsWith(message("Messages.Smelt.Success")));
        assertEquals(5, count(steve, Material.DIAMOND));

        Player alex = holding("Alex", Material.QUARTZ, 5);
        // /ore refuses quartz with its own invalid-command message and leaves all 5.
        assertTrue(last(type(alex, "ore")).endsWith(message("Messages.Ore.Invalid-Command")));
        assertEquals(5, count(alex, Material.QUARTZ));
    }

    @Test
    void ingotblockListsTheCommandsAndReloadReadsTheEditedConfig() throws IOException {
        Player steve = holding("Steve", Material.IRON_BLOCK, 1);
        // With no arguments, /ingotblock replies with a list of the commands, one line of which
        // names /smelt.
        assertTrue(type(steve, "ingotblock").contains("    §7- /smelt"));

        File file = new File(plugin.getDataFolder(), "config.yml");
        YamlConfiguration config = load("config.yml");
        // Only the file on disk is changed, so the new text can reach the plug-in only through the
        // reload.
        config.set("Messages.Ingot.Success", "&a Edited");
        config.save(file);
        type(steve, "ingotblock reload");

        // '&a' came back as '§a', so the reloaded message is translated like the rest.
        assertTrue(last(type(steve, "ingot")).endsWith("§a Edited"));
    }

    @Test
    void miningShowsEachCount() {
        Player steve = join("Steve");
        Material[] ores = {Material.COAL_ORE, Material.IRON_ORE, Material.LAPIS_ORE, Material.REDSTONE_ORE,
                Material.GOLD_ORE, Material.DIAMOND_ORE, Material.EMERALD_ORE};
        for (int i = 0; i < ores.length; i++) {
            // Ore number i is mined i + 1 times, from coal 1 up to emerald 7.
            mine(steve, ores[i], i + 1);
        }

        // Replies at index 2 to 8 hold one count per ore, in the order of the array.
        assertEquals(Arrays.asList("§7 - Coal: 1", "§7 - Iron: 2", "§7 - Lapis: 3", "§7 - Redstone: 4",
                "§7 - Gold: 5", "§7 - Diamond: 6", "§7 - Emerald: 7"), type(steve, "mining").subList(2, 9));
    }

    @Test
    void miningCoalRanksPlayersByCoal() {
        Player alex = join("Alex");
        mine(alex, Material.COAL_ORE, 1);
        mine(join("Steve"), Material.COAL_ORE, 3);

        // The scoreboard follows the ten lines of /mining.
        assertEquals(Arrays.asList("  §7[§bCoal Scoreboard§7]", "  §71. Steve - 3", "  §72. Alex - 1", "  §73."),
                type(alex, "mining coal").subList(11, 15));
    }

    @Test
    void refusals() {
        Player guest = holding("Guest", Material.COAL, 22);
        // The stub's hasPermission returns the operator flag, so this player is refused before any
        // coal is taken.
        guest.setOp(false);
        assertTrue(last(type(guest, "block")).endsWith(message("Messages.Permission")));
        assertEquals(22, count(guest, Material.COAL));

        assertTrue(last(type(join("Steve"), "ingot")).endsWith(message("Messages.Ingot.Invalid-Command")));

        assertTrue(last(type(holding("Alex", Material.COAL, 1), "smelt"))
                .endsWith(message("Messages.Smelt.Invalid-Command")));

        // No slot is free for the ingots.
        Player full = holding("Full", Material.IRON_BLOCK, 1);
        full.getInventory().addItem(new ItemStack(Material.COAL_ORE, 35 * 64));
        assertTrue(last(type(full, "ingot")).endsWith(message("Messages.Full-Inventory")));
        // The 9 ingots would have no room, so the block is kept.
        assertEquals(1, count(full, Material.IRON_BLOCK));
    }
}
