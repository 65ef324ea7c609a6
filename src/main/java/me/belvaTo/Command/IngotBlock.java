/*
 * Handles /ingotblock for players: holders of ingotblock.help get a list of the plugin's commands,
 * and a single argument reload from a holder of ingotblock.reload rereads the config and logs who
 * did it.
 */
package me.belvaTo.Command;

import me.belvaTo.Files.Messages;
import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class IngotBlock implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Non-player senders get no reply; returning true marks the command as handled for any
        // sender.
        if (!(sender instanceof Player)) {
            return true;
        }

        if (sender == null) {
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("ingotblock")) {
            if (sender.hasPermission("ingotblock.help")) {
                sender.sendMessage("§6§m---------------------------");
                sender.sendMessage(Messages.title);
                sender.sendMessage("    §7- /ingotblock reload");
                sender.sendMessage("    §7- /block");
                sender.sendMessage("    §7- /ingot");
                sender.sendMessage("    §7- /mining");
                sender.sendMessage("    §7- /ore");
                sender.sendMessage("    §7- /smelt");
                sender.sendMessage(ChatColor.LIGHT_PURPLE + "Created by a GreyOtter!");
                sender.sendMessage("§6§m---------------------------");
            } else {
                sender.sendMessage(Messages.permission());
            }

            // The help list is sent first whatever the arguments, so /ingotblock reload shows it
            // as well; without ingotblock.reload, any single argument, not only reload, draws the
            // permission message.
            if (args.length == 1) {
                if (sender.hasPermission("ingotblock.reload")) {
                    if (args[0].equalsIgnoreCase("reload")) {

                        // reloadConfig rereads the file from disk, then saveConfig writes those
                        // freshly loaded values back to it.
                        Main.getInstance().reloadConfig();
                        Main.getInstance().saveConfig();

                        sender.sendMessage(Messages.msg(ChatColor.LIGHT_PURPLE + " Reloaded"));
                        Messages.info(" Plugin Successfully Reloaded! command performed by player: " + sender.getName());
                    }
                } else {
                    sender.sendMessage(Messages.permission());
                }
            }
        }
        return true;
    }
}
