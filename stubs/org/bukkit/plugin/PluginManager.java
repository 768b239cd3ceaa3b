// Stand-in for Paper's API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    public final Map<String, JavaPlugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * The plugin argument is ignored.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listeners.add(listener); }
    public JavaPlugin getPlugin(String name) { return this.plugins.get(name); }
    public boolean isPluginEnabled(String name) { return this.plugins.containsKey(name); }

    public void callEvent(Object event) {
        try {
            for (Listener listener : this.listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            // Handler exceptions propagate here, whereas Paper logs them and carries on.
            throw new RuntimeException(e);
        }
    }
}
