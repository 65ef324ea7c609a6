// Stand-in for the game server: loads a plug-in from its plugin.yml, holds its commands and hands
// a player's typed command to the command's executor.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    /**
     * Each plug-in keeps its files in pluginsFolder/<name>. The new server is the one Bukkit reaches.
     */
    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Reads plugin.yml (name, main, commands) through the loader and creates the main class;
     * PluginManager.enablePlugin starts it.
     */
    @SuppressWarnings("unchecked")
    public Plugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, name, new File(pluginsFolder, name));
        for (String command : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(command.toLowerCase(), new PluginCommand(command));
        }
        return plugin;
    }

    /**
     * The command of plugin.yml with that name, or null.
     */
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Runs a command line typed without its '/': its first word names the command, the rest are
     * its arguments.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
