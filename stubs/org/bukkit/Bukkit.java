// Stand-in for Paper's API.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    /**
     * Returns the server itself, not a separate console sender.
     */
    public static CommandSender getConsoleSender() { return server; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static OfflinePlayer getOfflinePlayer(String name) { return server.getOfflinePlayer(name); }
    public static World getWorld(String name) { return server.getWorld(name); }
}
