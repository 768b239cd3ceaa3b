/*
 * Reads gameplay options from the loaded config.yml. The six boolean switches are copied into
 * public fields once, at construction. Numbers, the respawn point and the command lists are read
 * again from the configuration on each call.
 */
package me.britenor.multilife.framework;

import java.util.List;

import me.britenor.multilife.MultiLife;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class MLSettings {
    private YamlConfiguration cfg;
    /**
     * A snapshot: a later change to the configuration object does not reach these fields, though
     * it does reach the getters below. A missing key reads as false.
     */
    public boolean useMaxLives, deathBan, useRespawnScreen, dropEveryLife, dropFinalLife, locationEveryLife;

    public MLSettings(MultiLife ml) {
        this.cfg = ml.getFiles().getConfig();
        this.useMaxLives = this.cfg.getBoolean("use-max-lives");
        this.deathBan = this.cfg.getBoolean("death-ban");
        this.useRespawnScreen = this.cfg.getBoolean("use-respawn-screen");
        this.dropEveryLife = this.cfg.getBoolean("drop-every-life");
        this.dropFinalLife = this.cfg.getBoolean("drop-final-life");
        this.locationEveryLife = this.cfg.getBoolean("location-every-life");
    }

    public int getStartingLives() { return this.cfg.getInt("starting-lives"); }
    public int getMaximumLives() { return this.cfg.getInt("maximum-lives"); }
    public long getBanDuration() { return this.cfg.getLong("ban-duration"); }

    /**
     * Built fresh on each call from respawn.world, respawn.x, respawn.y and respawn.z, so a
     * missing coordinate reads as 0.
     */
    public Location getRespawn() {
        return new Location(Bukkit.getWorld(this.cfg.getString("respawn.world")),
                this.cfg.getDouble("respawn.x"), this.cfg.getDouble("respawn.y"), this.cfg.getDouble("respawn.z"));
    }

    public List<String> getEveryLifeCommands() { return this.cfg.getStringList("every-life-commands"); }
    public List<String> getFinalLifeCommands() { return this.cfg.getStringList("final-life-commands"); }

}
