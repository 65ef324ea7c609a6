/*
 * Handles /mining for players: it shows the sender's own ore-mining counts read from their loaded
 * PlayerData, and with the single argument coal it lists the top five loaded players by coal ore
 * mined. Player data comes from Main.playerDataMap, which holds only players whose files have been
 * loaded, so the scoreboard ranks those players alone. Any exception in the stats or scoreboard
 * path is logged and answered with the generic error message.
 */
package me.belvaTo.Command;

import java.util.ArrayList;
import java.util.List;

import me.belvaTo.Files.Messages;
import me.belvaTo.Files.PlayerData;
import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Mining implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }
        if (sender == null) {
            return true;
        }

        Player p = (Player) sender;

        try {

            // HashMap.get gives null here when the player has no entry in playerDataMap, for
            // example before their file was loaded.
            PlayerData playerfile = Main.playerDataMap.get(p);

            if (cmd.getName().equalsIgnoreCase("mining")) {
                if (sender.hasPermission("ingotblock.mining")) {
                    sender.sendMessage("§6§m---------------------------");
                    sender.sendMessage(Messages.title);
                    // Each count is read under Materials.<ore name>, the same key form the coal
                    // scoreboard sorts on.
                    sender.sendMessage("§7 - Coal: " + playerfile.getInt("Materials.COAL_ORE"));
                    sender.sendMessage("§7 - Iron: " + playerfile.getInt("Materials.IRON_ORE"));
                    sender.sendMessage("§7 - Lapis: " + playerfile.getInt("Materials.LAPIS_ORE"));
                    sender.sendMessage("§7 - Redstone: " + playerfile.getInt("Materials.REDSTONE_ORE"));
                    sender.sendMessage("§7 - Gold: " + playerfile.getInt("Materials.GOLD_ORE"));
                    sender.sendMessage("§7 - Diamond: " + playerfile.getInt("Materials.DIAMOND_ORE"));
                    sender.sendMessage("§7 - Emerald: " + playerfile.getInt("Materials.EMERALD_ORE"));
                    sender.sendMessage("§6§m---------------------------");
                } else {
                    sender.sendMessage(Messages.permission());
                }
                // The stats block is sent first either way, so /mining coal shows the sender's
                // counts followed by the scoreboard; single arguments other than coal print
                // nothing more.
                if (args.length == 1) {
                    if (sender.hasPermission("ingotblock.mining.scoreboard")) {
                        if (args[0].equalsIgnoreCase("coal")) {
                            sender.sendMessage("§6§m---------------------------");
                            sender.sendMessage("  §7[§bCoal Scoreboard§7]");
                            //Every loaded player, the most coal ore mined first
                            List<PlayerData> ranked = new ArrayList<PlayerData>(Main.playerDataMap.values());
                            // Descending order: the comparator returns b minus a, so for a with 3
                            // and b with 10 it yields 7 and b sorts ahead.
                            ranked.sort((a, b) -> b.getInt("Materials.COAL_ORE") - a.getInt("Materials.COAL_ORE"));
                            sender.sendMessage("  §71." + rank(ranked, 0));
                            sender.sendMessage("  §72." + rank(ranked, 1));
                            sender.sendMessage("  §73." + rank(ranked, 2));
                            sender.sendMessage("  §74." + rank(ranked, 3));
                            sender.sendMessage("  §75. " + rank(ranked, 4));
                            sender.sendMessage("§6§m---------------------------");
                        }
                    } else {
                        // This branch reads the denial text straight from the config key
                        // Messages.Permission instead of calling Messages.permission().
                        sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig()
                                        .getString("Messages.Permission"))));
                    }
                }
            }
        } catch (Exception e) {
            Messages.severe(" Error with command /minestats, performed by player: " +
                    p.getName() + ", Error returned: \n" + e.getMessage() + "\n" +
                    "\n" + "If the error is null, please delete this users file and get them " +
                    "to reconnect to the server, before reporting\n");
            sender.sendMessage(Messages.msg(Messages.Error));
        }

        return true;
    }

    //Name and coal count of the player at that rank - empty when no player holds it
    private static String rank(List<PlayerData> ranked, int index) {
        // With fewer than five loaded players the missing ranks come back empty, so a two-player
        // board prints ranks 3 to 5 as bare numbers.
        if (index >= ranked.size()) {
            return "";
        }
        // Builds a leading space, the name under Player.Name, a dash and the coal count; the space
        // separates the name from the rank number the caller prepends.
        return " " + ranked.get(index).getString("Player.Name") + " - " + ranked.get(index).getInt("Materials.COAL_ORE");
    }
}
