/*
 * Drops the leaving player's entry from the player manager when they quit, pairing with the create
 * call made on join.
 */
package me.britenor.multilife.events;

import me.britenor.multilife.MultiLife;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class MLPlayerQuit implements Listener {
    private MultiLife ml;

    public MLPlayerQuit(MultiLife ml) {
        this.ml = ml;
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();

        this.ml.getPlayers().remove(player);
    }

}
