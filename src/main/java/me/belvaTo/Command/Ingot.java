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

/**
 * Handles /ingot. It expands every stack of the held block in the 36 main slots into the item
 * given by the blocks table.
 */
public class Ingot implements CommandExecutor {


    //Main command, player must be performing the command

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            return true;
        }

        if (sender == null) {
            return true;
        }

        //Opening player for usage

        Player p = (Player) sender;

        //Ensuring command sent by player is "ingot"
        if (cmd.getName().equalsIgnoreCase("ingot")) {

            //If player has permission - "ingotblock.ingot" continue, else go to else statement
            if (sender.hasPermission("ingotblock.ingot")) {

                //If player wants to perform command but for some reason is trying to convert air
                if (p.getInventory().getItemInHand().getType().equals(Material.AIR)) {
                    sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig()
                                    .getString("Messages.Ingot.Invalid-Command"))));


                } else {

                    //Checks if the item in hand can be turned into ingots - If true continue
                    if (Main.getBlocks().containsKey(p.getItemInHand().getType())) {

                        //Gets material in hand - and places in a material
                        Material m = p.getItemInHand().getType();

                        //Empty counter ready to be filled with amount
                        int amount = 0;
                        // Counts empty main-inventory slots; each one is later treated as room for
                        // 64 items.
                        int counter = 0;
                        int fullamount = 0;

                        // Any exception is logged and the player gets the generic error. If it
                        // happens after remove(), the blocks may already be gone.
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
                            //Multiply by 9 as 9 ingots = 1 block

                            fullamount = amount * 9;
                            // Free space assumes a 64-item stack size. For example, 3 empty slots
                            // allow 192 items: 21 blocks (189) fit and 22 (198) are refused. Slots
                            // holding the block are not counted as free.
                            counter = counter * 64;

                            // Checking if inventory is over max slots

                            if (fullamount >= counter) {
                                sender.sendMessage(Messages.fullInventory());
                                return true;
                            } else {

                                //Removing specific minerial
                                p.getInventory().remove(m);

                                //Check for quartz (as quartz only gives 4 ingots per block)

                                if (m == Material.QUARTZ_BLOCK) {

                                    //adding item to inventory
                                    p.getInventory().addItem(new ItemStack(Main.getBlocks().get(m), amount * 4));
                                    sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                                            Main.getInstance().getConfig()
                                                    .getString("Messages.Ingot.Success"))));
                                    return true;
                                } else {

                                    //adding item to inventory
                                    p.getInventory().addItem(new ItemStack(Main.getBlocks().get(m), fullamount));
                                    sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                                            Main.getInstance().getConfig()
                                                    .getString("Messages.Ingot.Success"))));
                                    return true;
                                }
                            }
                        } catch (Exception e) {
                            Messages.severe(" Error with command /ingot, performed by player: " +
                                    p.getName() + ", Error returned: \n" + e.getMessage());
                            sender.sendMessage(Messages.msg(Messages.Error));
                        }
                    } else {
                        sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig()
                                        .getString("Messages.Ingot.Invalid-Command"))));
                    }
                }
            } else {
                sender.sendMessage(Messages.permission());
            }
        }
        return true;
    }
}
