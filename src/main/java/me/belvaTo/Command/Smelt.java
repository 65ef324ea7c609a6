/*
 * Handles /smelt for players: an item held in hand that is a key of Main.getSmelt() is converted
 * across the 36 main inventory slots into its mapped result, one for one. Counting happens before
 * any change: the total of the held material and the number of empty slots are gathered first, the
 * capacity check runs, and only then are the held items removed and the results added. Exceptions
 * in that stretch are logged with the player's name and answered with the generic error text.
 */
package me.belvaTo.Command;

import me.belvaTo.Files.Messages;
import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Smelt implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }

        if (sender == null) {
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("smelt")) {
            if (sender.hasPermission("ingotblock.smelt")){
                // The AIR test comes first so an empty hand gets the Smelt invalid-command message
                // before the map lookup is reached.
                if (p.getInventory().getItemInHand().getType().equals(Material.AIR)) {
                    sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig()
                            .getString("Messages.Smelt.Invalid-Command"))));
                } else {
                    // Only materials registered as keys of the smelt map in Main pass; anything
                    // else held gets the invalid-command text.
                    if (Main.getSmelt().containsKey(p.getItemInHand().getType())) {

                        Material m = p.getItemInHand().getType();

                        //Empty counter ready to be filled with amount
                        int amount = 0;
                        int counter = 0;

                        try {
                            //Goes through the 36 main inventory slots
                            for (int i = 0; i <= 35; i++) {

                                //Get Players inventory item for every index[i] - store in itemstack slot
                                ItemStack slot = p.getInventory().getItem(i);

                                if (slot == null) {
                                    counter = counter + 1;
                                } else if (slot.getType() == m) {

                                    //Adds the size of every stack of the held material to amount
                                    amount += p.getInventory().getItem(i).getAmount();
                                }
                            }
                            // Each empty slot counts as room for 64 items; with no empty slots
                            // capacity is 0, so any amount, even 1, is refused as a full
                            // inventory.
                            counter = counter * 64;
                            if (amount >= counter) {
                                sender.sendMessage(Messages.fullInventory());
                                return true;
                            } else{
                                // Removal before adding lets the results take over the freed
                                // slots; if the slots hold 40 iron ore in all, the player ends
                                // with 40 iron ingots.
                                p.getInventory().remove(m);
                                p.getInventory().addItem(new ItemStack(Main.getSmelt().get(m), amount));
                                sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig()
                                        .getString("Messages.Smelt.Success"))));
                                return true;
                            }
                        } catch (Exception e) {
                            Messages.severe(" Error with command /smelt, performed by player: " +
                                    p.getName() + ", Error returned: \n" + e.getMessage());
                            sender.sendMessage(Messages.msg(Messages.Error));

                        }
                    } else {
                        sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig()
                                .getString("Messages.Smelt.Invalid-Command"))));
                    }
                }
            } else {
                sender.sendMessage(Messages.permission());
            }
        }
        return true;
    }
}
