package me.belvaTo.Listeners;

import me.belvaTo.Files.PlayerData;
import me.belvaTo.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Counts the ores each player mines. Only the ores of the smelt table are counted, each under
 * "Materials." followed by the ore's Material name.
 */
public class BlockMine implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent e) {

        //Gets the material of the broken block
        Material m = e.getBlock().getType();

        //If the block is one of the counted ores
        if (Main.getSmelt().containsKey(m)) {

            //Gets the players file, loaded when they joined
            PlayerData playerdata = Main.playerDataMap.get(e.getPlayer());

            //Adds one to the players count - setInt saves the file
            playerdata.setInt("Materials." + m.name(), playerdata.getInt("Materials." + m.name()) + 1);
        }
    }
}
