package me.belvaTo.Listeners;

import me.belvaTo.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Loads the Playerdata file of every player who joins, creating it for a new player.
 */
public class PlayerJoin implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {

        //Gets the player that joined
        Player p = e.getPlayer();

        //Loads /Playerdata/{UUID}.yml into Main.playerDataMap
        Main.playerDataload(p.getName(), p.getUniqueId(), p);
    }
}
