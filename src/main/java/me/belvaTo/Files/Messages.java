/*
 * Formats plugin output in two ways: console log lines wrapped in ANSI colours behind a bracketed
 * plugin tag, and in-game chat strings built from the config's Messages section with '&' colour
 * codes translated. The chat strings share a prefix that is read once when the class initializes.
 * Any first use of the class, even a console log call, therefore reads the config from the main
 * instance.
 */
package me.belvaTo.Files;

import java.util.logging.Logger;

import me.belvaTo.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public class Messages {

	private static final Logger log = Logger.getLogger("Minecraft");

	// ANSI escape codes for coloured console output
	public static final String RESET = "\u001B[0m";
	public static final String BLACK = "\u001B[30m";
	public static final String RED = "\u001B[31m";
	public static final String GREEN = "\u001B[32m";
	public static final String YELLOW = "\u001B[33m";
	public static final String BLUE = "\u001B[34m";
	public static final String PURPLE = "\u001B[35m";
	public static final String CYAN = "\u001B[36m";
	public static final String WHITE = "\u001B[37m";
	
	/**
	 * The tag shows as a blue name in white brackets; each log method adds its own colour after it
	 * and ends with RESET, so the colour does not carry into later console lines.
	 */
	private static final String consolePrefix = WHITE + "[" + BLUE + "IngotBlock" + WHITE + "] ";

	public static void severe(String msg) {

		log.severe(consolePrefix + RED + msg + RESET);

	}

	public static void info(String msg) {

		log.info(consolePrefix + GREEN + msg + RESET);

	}

	public static void warn(String msg) {
		log.warning(consolePrefix + YELLOW + msg + RESET);

	}
	/**
	 * Static fields initialize in order when the class loads, so config must be set before prefix
	 * and title read from it; those two stay fixed afterwards, while the methods below look up
	 * their text on every call.
	 */
	static FileConfiguration config = Main.getInstance().getConfig();

	public static String prefix = ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Prefix"));
	public static String title = ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Title"));
	public static String Error = ChatColor.RED + " Internal Error has occured! Please contect an Administrator";

	public static String msg(String msg) {
		return prefix + msg;
	}

	/**
	 * Each message joins the cached prefix with a freshly read config entry whose '&' codes are
	 * turned into chat colour codes.
	 */
	public static String fullInventory() {
		return prefix
				+ ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Full-Inventory"));
	}

	public static String permission() {
		return prefix
				+ ChatColor.translateAlternateColorCodes('&', config.getString("Messages.Permission"));
	}

	public static String invalidAmount() {
		return prefix
				+ ChatColor.translateAlternateColorCodes('&',
						config.getString("Messages.Invalid-Amount"));
	}
}
