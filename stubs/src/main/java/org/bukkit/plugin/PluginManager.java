// Stand-in for the game server's API (org.bukkit): enables and disables plug-ins, and hands each
// fired event to the @EventHandler methods of their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final List<Plugin> enabled = new ArrayList<>();
    private final List<Handler> handlers = new ArrayList<>();

    private static class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
        }
    }

    /**
     * The enabled plug-in of that name, or null.
     */
    public Plugin getPlugin(String name) {
        for (Plugin plugin : enabled) {
            if (plugin.getName().equalsIgnoreCase(name)) {
                return plugin;
            }
        }
        return null;
    }

    public void enablePlugin(Plugin plugin) {
        if (!enabled.contains(plugin)) {
            enabled.add(plugin);
            plugin.onEnable();
        }
    }

    /**
     * Does nothing for a plug-in that is not enabled, so onDisable may call it on itself.
     */
    public void disablePlugin(Plugin plugin) {
        if (enabled.remove(plugin)) {
            plugin.onDisable();
        }
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                    && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    /**
     * Calls each handler of an enabled plug-in that takes this event, in the order they were
     * registered. What a handler throws is logged, and the others still run.
     */
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (enabled.contains(handler.plugin) && handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass "
                            + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), e.getCause());
                }
            }
        }
    }
}
