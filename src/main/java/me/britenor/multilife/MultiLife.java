/*
 * Plugin entry point for a lives system. On enable it builds the file, settings and player-manager
 * objects, registers the join, quit and death listeners and the MultiLife command executor, and
 * hooks PlaceholderAPI when it is available. The static instance and the getters let those
 * components reach shared state through the plugin. On disable every player held by the manager is
 * saved.
 */
package me.britenor.multilife;

import me.britenor.multilife.command.MLCommand;
import me.britenor.multilife.events.MLPlayerDeath;
import me.britenor.multilife.events.MLPlayerJoin;
import me.britenor.multilife.events.MLPlayerQuit;
import me.britenor.multilife.framework.MLFile;
import me.britenor.multilife.framework.MLPlaceholder;
import me.britenor.multilife.framework.MLSettings;
import me.britenor.multilife.framework.Utils;
import me.britenor.multilife.modules.players.MLPlayer;
import me.britenor.multilife.modules.players.MLPlayerManager;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class MultiLife extends JavaPlugin {
    /**
     * Static handle to the running plugin, set in onEnable; getInst returns null until then.
     */
    private static MultiLife inst;
    private MLFile files;
    private MLSettings settings;
    private MLPlayerManager players;

    @Override
    public void onEnable() {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6[MultiLife v" + this.getDescription().getVersion() + "] Developed by ExampleDev#0000 has started enabling."));

        inst = this;

        // Files must exist before the command is registered, because the MLCommand constructor
        // reads getFiles().getConfig().
        this.files = new MLFile(this);
        this.settings = new MLSettings(this);
        this.players = new MLPlayerManager(this);

        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(new MLPlayerJoin(this), this);
        pm.registerEvents(new MLPlayerQuit(this), this);
        pm.registerEvents(new MLPlayerDeath(this), this);

        this.getServer().getPluginCommand("MultiLife").setExecutor(new MLCommand(this));

        // The placeholder is registered only when PlaceholderAPI is both installed and enabled;
        // otherwise the plugin runs without it.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null && Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            Bukkit.getConsoleSender().sendMessage(Utils.color("&a[MultiLife] PlaceholderAPI Found, enabling placeholder: %MultiLife_player_lives%"));
            new MLPlaceholder(this).register();
        }

        // Starts bStats metrics reporting for this plugin.
        new Metrics(this, 13763);

        Bukkit.getConsoleSender().sendMessage(Utils.color("&6[MultiLife v" + this.getDescription().getVersion() + "] Developed by ExampleDev#0000 has finished enabling."));

    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(Utils.color("&6[MultiLife v" + this.getDescription().getVersion() + "] Developed by ExampleDev#0000 has started enabling."));

        // Writes each cached player to disk so lives and ban state from the session are kept
        // across restarts.
        this.players.getPlayers().forEach(MLPlayer::save);

        inst = this;

        Bukkit.getConsoleSender().sendMessage(Utils.color("&6[MultiLife v" + this.getDescription().getVersion() + "] Developed by ExampleDev#0000 has finished enabling."));
    }

    public static MultiLife getInst() {
        return inst;
    }

    public MLFile getFiles() {
        return this.files;
    }

    public MLSettings getSettings() {
        return this.settings;
    }

    public MLPlayerManager getPlayers() {
        return this.players;
    }

}
