/*
 * Answers PlaceholderAPI requests under the identifier MultiLife with a player's life count, read
 * from the plugin's in-memory player records rather than from disk.
 */
package me.britenor.multilife.framework;

import me.britenor.multilife.MultiLife;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.OfflinePlayer;

public class MLPlaceholder extends PlaceholderExpansion {
    private MultiLife ml;

    public MLPlaceholder(MultiLife ml) { this.ml = ml; }

    @Override public String getIdentifier() { return "MultiLife"; }
    @Override public String getAuthor() { return "ExampleDev"; }
    @Override public String getVersion() { return this.ml.getDescription().getVersion(); }

    @Override
    public String onRequest(OfflinePlayer player, String params) {
        // Offline players and any parameter other than player_lives give null. Checking isOnline
        // first means getPlayer returns a live player before the record lookup.
        if (player.isOnline() && params.equals("player_lives")) {
            return String.valueOf(this.ml.getPlayers().get(player.getPlayer()).getLives());
        }
        return null;
    }

}
