/*
 * Keeps one player's YAML data file. load creates a missing file, fills in the name and a zero
 * count for each ore, then reads the file into memory. Typed getters read from memory, and every
 * setter writes the whole file straight away. Failures are logged through Messages instead of
 * being thrown.
 */
package me.belvaTo.Files;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerData {

	static String DATE_FORMAT_NOW = "MM-dd-YYYY HH:mm:ss";

	private YamlConfiguration Playerdata = new YamlConfiguration();
	private File Playerdatafile;
	private String playername;
	private UUID playeruuid;

	public PlayerData(final File Playerdatafile, final String playername, final UUID playeruuid) {
		this.Playerdatafile = Playerdatafile;
		this.playername = playername;
		this.playeruuid = playeruuid;
	}

	/**
	 * Returns false when creating, reading or parsing the file throws, after logging the error.
	 * For a new file the defaults are saved first, so the read that follows picks them up.
	 */
	public boolean load() {
		try {
			if (!Playerdatafile.exists()) {
				Playerdatafile.createNewFile();

				loaddefaults();
			}
			Playerdata.load(Playerdatafile);
			save();
			return true;
		} catch (final Exception e) {
			Messages.severe(
					" Playerdata file for player " + playername + "failed to load. Error returned: \n" + e.getMessage());
			return false;
		}
	}

	/**
	 * Writes the whole in-memory config to the file; any exception is logged with the player name
	 * and not rethrown.
	 */
	public boolean save() {
		try {

			Playerdata.save(Playerdatafile);
		} catch (final Exception e) {
			Messages.severe(
					" Playerdata file for player " + playername + "failed to save. Error returned: \n" + e.getMessage());
		}
		return true;
	}

	private static String getTimestamp() {
		final Calendar cal = Calendar.getInstance();
		final SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);
		return sdf.format(cal.getTime());
	}

	/**
	 * Sets the player name and a zero counter for each of the seven ore materials under Materials,
	 * then writes them, so a new file starts with every counter at 0.
	 */
	public void loaddefaults() {
		Playerdata.set("Player.Name", playername);
		Playerdata.set("Materials.COAL_ORE", 0);
		Playerdata.set("Materials.IRON_ORE", 0);
		Playerdata.set("Materials.LAPIS_ORE", 0);
		Playerdata.set("Materials.REDSTONE_ORE", 0);
		Playerdata.set("Materials.GOLD_ORE", 0);
		Playerdata.set("Materials.DIAMOND_ORE", 0);
		Playerdata.set("Materials.EMERALD_ORE", 0);
		Playerdata.options().copyDefaults(true);
		save();
	}

	public String getString(final String path) {
		return this.Playerdata.getString(path);
	}

	public void setString(final String path, final String value) {
		this.Playerdata.set(path, value);
		save();
	}

	/**
	 * As with YamlConfiguration, a missing path or a value that is not a number gives 0.
	 */
	public int getInt(final String path) {
		return this.Playerdata.getInt(path);
	}

	/**
	 * Every call saves the full file, so updating several counters in a row writes to disk once
	 * per call.
	 */
	public void setInt(final String path, final int value) {
		this.Playerdata.set(path, value);
		save();
	}
}
