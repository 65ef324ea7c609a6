// Stand-in for the game server's console: loads target/IngotBlock-*.jar as a server does and plays
// the server's part for the lines typed on standard input.
package console;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class Console {

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: %5$s%n");
        File[] jars = new File("target").listFiles((dir, name) -> name.startsWith("IngotBlock-") && name.endsWith(".jar"));
        if (jars == null || jars.length == 0) {
            System.err.println("No target/IngotBlock-*.jar here: build the plug-in first.");
            System.exit(1);
        }
        Server server = new Server(new File("plugins"));
        // Only one matching jar is loaded, the first that listFiles returns (an order Java leaves
        // unspecified), and it comes from target rather than plugins, whereas a real server loads
        // every plug-in jar in its plugins folder.
        Plugin plugin = server.loadPlugin(new URLClassLoader(new URL[] {jars[0].toURI().toURL()}, Console.class.getClassLoader()));
        server.getPluginManager().enablePlugin(plugin);

        Map<String, Player> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            String[] words = line.trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            try {
                if (words[1].startsWith("/")) {
                    // NAME /command args
                    Player player = players.computeIfAbsent(words[0], Player::new);
                    server.dispatchCommand(player, line.trim().substring(words[0].length()).trim().substring(1));
                    continue;
                }
                Player player = players.computeIfAbsent(words[1], Player::new);
                switch (words[0]) {
                    case "join":
                        server.getPluginManager().callEvent(new PlayerJoinEvent(player));
                        break;
                    case "op":
                        player.setOp(true);
                        break;
                    case "give":
                        player.getInventory().addItem(new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3])));
                        break;
                    case "break":
                        server.getPluginManager().callEvent(new BlockBreakEvent(new Block(Material.valueOf(words[2].toUpperCase())), player));
                        break;
                    case "inv":
                        for (int i = 0; i < 36; i++) {
                            ItemStack slot = player.getInventory().getItem(i);
                            if (slot != null) {
                                System.out.println(player.getName() + " slot " + i + ": " + slot.getAmount() + " " + slot.getType());
                            }
                        }
                        break;
                    default:
                        System.out.println("Unknown line: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("Cannot do \"" + line + "\": " + e);
            }
        }
        server.getPluginManager().disablePlugin(plugin);
    }
}
