// Stand-in for the game server's API (org.bukkit): something the server fires to listeners.
package org.bukkit.event;

public abstract class Event {
}
