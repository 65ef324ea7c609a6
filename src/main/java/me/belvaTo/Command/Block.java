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
 * Handles /block. It compresses every stack of the held item in the 36 main slots into the block
 * given by the ingots table.
 */
public class Block implements CommandExecutor {


    //Main command, player must be performing the command

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players are ignored. Returning true stops Bukkit from printing the
        // usage text.
        if (!(sender instanceof Player)) {
            return true;
        }

        if (sender == null) {
            return true;
        }

        //Opening player for usage

        Player p = (Player) sender;

        //Ensuring command sent by player is "block"
        if (cmd.getName().equalsIgnoreCase("block")) {

            //If player has permission - "ingotblock.block" continue, else go to else statement
            if (sender.hasPermission("ingotblock.block")) {

                //If player wants to perform command but for some reason is trying to convert air
                if (p.getInventory().getItemInHand().getType().equals(Material.AIR)) {
                    sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                            Main.getInstance().getConfig()
                                    .getString("Messages.Block.Invalid-Command"))));


                } else {

                    //Checks if the item in hand can be turned into a block - If true continue
                    if (Main.getIngots().containsKey(p.getItemInHand().getType())) {

                        //Gets material in hand - and places in a material
                        Material m = p.getItemInHand().getType();

                        //Empty counter ready to be filled with amount
                        int amount = 0;
                        // Counts empty main-inventory slots.
                        int counter = 0;

                        // Any exception is logged and the player gets the generic error. If it
                        // happens after remove(), the held items may already be gone.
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

                            // Needs at least 9 items, or at least 4 for quartz. For example, 8
                            // coal or 3 quartz is refused and 4 quartz is accepted.
                            if ((amount <= 8) && ((m != Material.QUARTZ) || (amount <= 3))) {
                                sender.sendMessage(Messages.invalidAmount());
                                return true;
                            } else {
                                //Create 2 variables - Variable total and variable total 2 get blocks ready to be added based on amount
                                int total = amount / 9;
                                // Quartz packs 4 to a block and everything else packs 9.
                                int total2 = amount / 4;
                                // Free space assumes a 64-item stack size, so the remainder
                                // still has a freed slot to go back into.
                                counter = counter * 64;
                                if (total >= counter) {
                                    sender.sendMessage(Messages.fullInventory());
                                    return true;
                                } else {


                                    // The leftovers go back to the player. For example, 22 coal
                                    // gives 2 blocks plus 4 coal, and 22 quartz gives 5 blocks
                                    // plus 2 quartz.
                                    int remainder = amount % 9;
                                    int remainder2 = amount % 4;
                                    //Removing all of the held material
                                    p.getInventory().remove(m);

                                    // Quartz uses the 4-per-block totals worked out above.
                                    if (m == Material.QUARTZ) {

                                        //adding item to inventory
                                        p.getInventory().addItem(new ItemStack(Main.getIngots().get(m), total2));
                                        p.getInventory().addItem(new ItemStack(m, remainder2));

                                        sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                                                Main.getInstance().getConfig()
                                                        .getString("Messages.Block.Success"))));
                                        return true;
                                    } else {

                                        //adding item to inventory
                                        p.getInventory().addItem(new ItemStack(Main.getIngots().get(m), total));
                                        p.getInventory().addItem(new ItemStack(m, remainder));

                                        sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                                                Main.getInstance().getConfig()
                                                        .getString("Messages.Block.Success"))));
                                        return true;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Messages.severe(" Error with command /block, performed by player: " +
                                    p.getName() + ", Error returned: \n" + e.getMessage());
                            sender.sendMessage(Messages.msg(Messages.Error));
                        }
                    } else {
                        sender.sendMessage(Messages.msg(ChatColor.translateAlternateColorCodes('&',
                                Main.getInstance().getConfig()
                                        .getString("Messages.Block.Invalid-Command"))));
                    }
                }
            } else {
                sender.sendMessage(Messages.permission());
            }
        }
        return true;
    }
}
