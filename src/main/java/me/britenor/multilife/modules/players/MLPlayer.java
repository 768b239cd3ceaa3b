/*
 * Holds one player's lives and ban state in a YAML file named by the player's UUID inside the
 * players folder. Changes stay in the loaded configuration until save writes them. Ban and unban
 * call save themselves, but setLives does not.
 */
package me.britenor.multilife.modules.players;

import java.io.File;
import java.io.IOException;

import me.britenor.multilife.MultiLife;
import me.britenor.multilife.framework.Utils;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MLPlayer {
    private MultiLife ml;
    private Player player;
    private File file;
    private YamlConfiguration data;
    /**
     * Read from ban-settings.banned at construction, and written back only when save runs.
     */
    public boolean isBanned;

    public MLPlayer(MultiLife ml, Player player) {
        this.ml = ml;
        this.player = player;
        this.file = new File(ml.getFiles().getPlayers(), player.getUniqueId() + ".yml");
        this.data = YamlConfiguration.loadConfiguration(this.file);
        this.isBanned = this.data.getBoolean("ban-settings.banned");

        // No file yet means a first join, so the player starts with the configured starting lives.
        // This value reaches disk only at the next save.
        if (!this.file.exists()) {
            this.setLives(ml.getSettings().getStartingLives());
        }
    }

    public int getLives() { return this.data.getInt("lives"); }
    public void setLives(int lives) { this.data.set("lives", lives); }
    public long getBannedAt() { return this.data.getLong("ban-settings.time"); }

    public void save() {
        this.data.set("ban-settings.banned", this.isBanned);
        try {
            this.data.save(this.file);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void ban() {
        this.isBanned = true;
        // Stored in milliseconds, unlike the ban duration, which is formatted as seconds.
        this.data.set("ban-settings.time", System.currentTimeMillis());
        this.save();
        String message = String.join("\n", this.ml.getFiles().getConfig().getStringList("messages.ban-message"));
        // The ban duration is cast to int seconds for the message. For example, 86401 shows as "1d
        // 1s".
        this.player.kick(Utils.color(message.replace("%remaining_time%", Utils.timeRemaining((int) this.ml.getSettings().getBanDuration()))));
    }

    public void unban() {
        this.isBanned = false;
        this.data.set("ban-settings.time", 0);
        this.setLives(this.ml.getSettings().getStartingLives());
        this.save();
    }

}
