/*
 * Keeps one record per online player, keyed by UUID. create loads or starts a record, get looks it
 * up, and remove drops the record and writes it to disk.
 */
package me.britenor.multilife.modules.players;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.britenor.multilife.MultiLife;

import org.bukkit.entity.Player;

public class MLPlayerManager {
    private MultiLife ml;
    private Map<UUID, MLPlayer> players = new HashMap<>();

    public MLPlayerManager(MultiLife ml) { this.ml = ml; }

    /**
     * A second create for the same UUID replaces the earlier record without saving it.
     */
    public MLPlayer create(Player player) {
        MLPlayer mlPlayer = new MLPlayer(this.ml, player);
        this.players.put(player.getUniqueId(), mlPlayer);
        return mlPlayer;
    }

    public MLPlayer get(Player player) { return this.players.get(player.getUniqueId()); }
    /**
     * The player must have been created first, because the removed record is saved at once.
     */
    public void remove(Player player) { this.players.remove(player.getUniqueId()).save(); }
    public Collection<MLPlayer> getPlayers() { return this.players.values(); }

}
