/*
 * On join, creates the player's tracked entry and enforces any timed ban. Once the ban duration,
 * counted from the stored ban time, has passed, the player is unbanned; otherwise they are kicked
 * with the configured multi-line ban message showing the remaining time.
 */
package me.britenor.multilife.events;

import me.britenor.multilife.MultiLife;
import me.britenor.multilife.framework.Utils;
import me.britenor.multilife.modules.players.MLPlayer;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MLPlayerJoin implements Listener {
    private MultiLife ml;

    public MLPlayerJoin(MultiLife ml) {
        this.ml = ml;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        MLPlayer mlPlayer = this.ml.getPlayers().create(player);

        if (mlPlayer.isBanned) {
            // Times are compared in seconds
            long lastBanned = mlPlayer.getBannedAt() / 1000L;
            // Example: banned at 1,000,000 ms gives 1000 s; a duration of 600 gives expiry at
            // 1600, so at 1500 s the remaining time is 100.
            long expires = lastBanned + this.ml.getSettings().getBanDuration();
            long current = System.currentTimeMillis() / 1000L;
            // The remaining time is clamped to zero once the ban has expired, so only positive
            // values lead to a kick.
            int remaining = expires <= current ? 0 : (int) (expires - current);

            if (remaining <= 0) {
                mlPlayer.unban();
            } else {
                StringBuilder message = new StringBuilder();

                for (String line : this.ml.getFiles().getConfig().getStringList("messages.ban-message")) {
                    // Each configured line gets %remaining_time% filled in and is followed by a
                    // newline.
                    message.append(line.replace("%remaining_time%", Utils.timeRemaining(remaining))).append("\n");
                }

                player.kick(Utils.color(message.toString()));
            }
        }
    }

}
