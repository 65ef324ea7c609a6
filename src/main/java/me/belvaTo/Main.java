package me.belvaTo;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;

import me.belvaTo.Command.Block;
import me.belvaTo.Command.Ingot;
import me.belvaTo.Command.IngotBlock;
import me.belvaTo.Command.Mining;
import me.belvaTo.Command.Ores;
import me.belvaTo.Command.Smelt;
import me.belvaTo.Files.Messages;
import me.belvaTo.Files.PlayerData;
import me.belvaTo.Listeners.BlockMine;
import me.belvaTo.Listeners.PlayerJoin;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. Holds the four conversion tables as static maps shared by every command
 * executor; they are empty until onEnable fills them.
 */
public class Main extends JavaPlugin implements Listener {


    /**
     * Set only in onEnable, so it is null before the server enables the plugin and must not be
     * read from static initializers.
     */
    private static Main instance;

    public static Main getInstance() {
        return instance;
    }


    //Setting up Blocks hashmap - Controls what blocks can be turned into ingots

    private static HashMap<Material, Material> blocks = new HashMap<Material, Material>();


    /**
     * Returns the live map, so changes made by callers affect every command. The key is the held
     * block or item and the value is what /ingot turns it into.
     */
    public static HashMap<Material, Material> getBlocks() {
        return blocks;
    }

    //Setting up Ingots hashmap - Controls what ingots can be turned into blocks

    private static HashMap<Material, Material> ingots = new HashMap<Material, Material>();


    /**
     * Exact inverse of the blocks table: the key is the held item and the value is the block
     * /block compresses it into.
     */
    public static HashMap<Material, Material> getIngots() {
        return ingots;
    }

    //Setting up Ores hashmap - Controls what items can be turned into ores

    private static HashMap<Material, Material> ores = new HashMap<Material, Material>();

    /**
     * Key is the item that ore drops and value is the ore block; smelt is the exact inverse of
     * this table.
     */
    public static HashMap<Material, Material> getOres() {
        return ores;
    }

    //Setting up Smelt hashmap - Controls what ores can be smelted

    private static HashMap<Material, Material> smelt = new HashMap<Material, Material>();

    public static HashMap<Material, Material> getSmelt() {
        return smelt;
    }





    //Loads a players file

    public static HashMap<Player, PlayerData> playerDataMap = new HashMap<Player, PlayerData>();

    /**
     * Throws IllegalStateException when load() reports failure, so a player is added to
     * playerDataMap only after a successful load. Entries are keyed by the Player object, not the
     * UUID.
     */
    public static void playerDataload(String playername, UUID playeruuid, Player player) {

        //Gets the Playerdata folder
        File dir = new File(Bukkit.getPluginManager().getPlugin("IngotBlock")
                .getDataFolder() + "/Playerdata");


        //If the Playerdata folder does not exist
        if (!dir.exists()) {

            //Creates the Playerdata folder
            dir.mkdir();
        }

        //Points to /Playerdata/{UUID}.yml
        File file = new File(dir, playeruuid + ".yml");


        //Gets file path to PlayerFile
        PlayerData playerdata = new PlayerData(file, playername, playeruuid);


        //If returned as false
        if (!playerdata.load()) {

            //Throw exception 'Loading issue' with message.
            throw new IllegalStateException("The player data file for player " +
                    playername + " was not loaded!");

        }
        // Putting the same Player object again replaces its earlier PlayerData.
        playerDataMap.put(player, playerdata);
    }


    //Controls stuff happening on initial start-up
    @Override
    public void onEnable() {

        // Must run before any listener or command can call getInstance.
        instance = this;




        //Registering Listeners

        Messages.info(" - Registering Listeners...");
        // This class is registered as a listener as well as the two listener classes.
        getServer().getPluginManager().registerEvents(this, this);
        getServer().getPluginManager().registerEvents(new BlockMine(), this);
        getServer().getPluginManager().registerEvents(new PlayerJoin(), this);

        //Registering Commands

        Messages.info(" - Registering Commands...");
        // Each name must be declared in the plugin descriptor, because getCommand returns null for
        // unknown commands and enabling would fail here.
        this.getCommand("ingot").setExecutor(new Ingot());
        this.getCommand("block").setExecutor(new Block());
        this.getCommand("ingotblock").setExecutor(new IngotBlock());
        this.getCommand("mining").setExecutor(new Mining());
        this.getCommand("ore").setExecutor(new Ores());
        this.getCommand("smelt").setExecutor(new Smelt());


//Saving Default Config

        Messages.info(" - Loading Config");
        // Copies bundled default values into keys missing from the config, so every Messages.*
        // lookup used by the commands finds a value.
        getConfig().options().copyDefaults(true);
        saveConfig();

        //Setting up Blocks hashmap - Controls what blocks are used for ingots

        blocks.put(Material.SLIME_BLOCK, Material.SLIME_BALL);
        blocks.put(Material.COAL_BLOCK, Material.COAL);
        blocks.put(Material.IRON_BLOCK, Material.IRON_INGOT);
        // IRON_INGOT is both a key and a value: /ingot on an iron block gives ingots, and /ingot
        // on an ingot gives nuggets. Gold works the same way.
        blocks.put(Material.IRON_INGOT, Material.IRON_NUGGET);
        blocks.put(Material.LAPIS_BLOCK, Material.LAPIS_LAZULI);
        blocks.put(Material.REDSTONE_BLOCK, Material.REDSTONE);
        blocks.put(Material.GOLD_BLOCK, Material.GOLD_INGOT);
        blocks.put(Material.GOLD_INGOT, Material.GOLD_NUGGET);
        blocks.put(Material.DIAMOND_BLOCK, Material.DIAMOND);
        blocks.put(Material.EMERALD_BLOCK, Material.EMERALD);
        blocks.put(Material.QUARTZ_BLOCK, Material.QUARTZ);


        //Setting up Ingots hashmap - Controls what ingots are used for blocks

        ingots.put(Material.SLIME_BALL, Material.SLIME_BLOCK);
        ingots.put(Material.COAL, Material.COAL_BLOCK);
        ingots.put(Material.IRON_INGOT, Material.IRON_BLOCK);
        ingots.put(Material.IRON_NUGGET, Material.IRON_INGOT);
        ingots.put(Material.LAPIS_LAZULI, Material.LAPIS_BLOCK);
        ingots.put(Material.REDSTONE, Material.REDSTONE_BLOCK);
        ingots.put(Material.GOLD_INGOT, Material.GOLD_BLOCK);
        ingots.put(Material.GOLD_NUGGET, Material.GOLD_INGOT);
        ingots.put(Material.DIAMOND, Material.DIAMOND_BLOCK);
        ingots.put(Material.EMERALD, Material.EMERALD_BLOCK);
        ingots.put(Material.QUARTZ, Material.QUARTZ_BLOCK);


        // There are no slime or quartz entries, so /ore and /smelt reject those items.
        ores.put(Material.COAL, Material.COAL_ORE);
        ores.put(Material.IRON_INGOT, Material.IRON_ORE);
        ores.put(Material.LAPIS_LAZULI, Material.LAPIS_ORE);
        ores.put(Material.REDSTONE, Material.REDSTONE_ORE);
        ores.put(Material.GOLD_INGOT, Material.GOLD_ORE);
        ores.put(Material.DIAMOND, Material.DIAMOND_ORE);
        ores.put(Material.EMERALD, Material.EMERALD_ORE);

        smelt.put(Material.COAL_ORE, Material.COAL);
        smelt.put(Material.IRON_ORE, Material.IRON_INGOT);
        smelt.put(Material.LAPIS_ORE, Material.LAPIS_LAZULI);
        smelt.put(Material.REDSTONE_ORE, Material.REDSTONE);
        smelt.put(Material.GOLD_ORE, Material.GOLD_INGOT);
        smelt.put(Material.DIAMOND_ORE, Material.DIAMOND);
        smelt.put(Material.EMERALD_ORE, Material.EMERALD);


        //Log success to console-screen

        Messages.info(" Plugin Enabled");

    }


    //Controls things that will happen on disabling
    @Override
    public void onDisable() {

        // Writes the in-memory config back to disk.
        saveConfig();

        //Logs fact the plugin is disabling to console-screen

        Messages.info(" Plugin has been disabled");

        getServer().getPluginManager().disablePlugin(this);
    }
}
