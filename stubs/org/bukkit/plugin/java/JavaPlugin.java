// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.*;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    public PluginDescriptionFile description;
    public File dataFolder;

    public void onEnable() { }
    public void onDisable() { }
    public Server getServer() { return Bukkit.getServer(); }
    public PluginDescriptionFile getDescription() { return this.description; }
    public File getDataFolder() { return this.dataFolder; }

    public void saveDefaultConfig() {
        File file = new File(this.dataFolder, "config.yml");
        this.dataFolder.mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (!file.exists()) {
                Files.copy(in, file.toPath());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
