/*
 * Loads config.yml once, after the bundled default has been written if no file exists, and hands
 * out that loaded configuration and the players folder path inside the plugin's data folder.
 */
package me.britenor.multilife.framework;

import java.io.File;

import me.britenor.multilife.MultiLife;

import org.bukkit.configuration.file.YamlConfiguration;

public class MLFile {
    private MultiLife ml;
    private YamlConfiguration config;

    public MLFile(MultiLife ml) {
        this.ml = ml;
        this.ml.saveDefaultConfig();
        this.config = YamlConfiguration.loadConfiguration(new File(this.ml.getDataFolder(), "config.yml"));
    }

    public YamlConfiguration getConfig() { return this.config; }
    public File getPlayers() { return new File(this.ml.getDataFolder(), "players"); }

}
