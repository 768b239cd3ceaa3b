/*
 * Turns player deaths into spent lives. With more than one life, the death is cancelled, the
 * player is healed and loses one life, and may be teleported to the respawn point, have their
 * items dropped and console commands run. On the last life the player is either set to zero lives
 * and banned, or, without death bans, kept alive or sent to the normal respawn screen. Final-life
 * drops and commands then apply. Players with zero or fewer lives match neither branch and die
 * normally.
 */
package me.britenor.multilife.events;

import java.text.NumberFormat;
import java.util.Locale;

import me.britenor.multilife.MultiLife;
import me.britenor.multilife.framework.Utils;
import me.britenor.multilife.modules.players.MLPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MLPlayerDeath implements Listener {
    private MultiLife ml;

    public MLPlayerDeath(MultiLife ml) {
        this.ml = ml;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player player = e.getPlayer();
        MLPlayer mlPlayer = this.ml.getPlayers().get(player);

        // Example: 3 lives take this branch and leave 2; at exactly 1 life the last-life branch
        // below runs instead.
        if (mlPlayer.getLives() > 1) {
            // Cancel the death and consume one life instead
            e.setCancelled(true);
            // The cancelled death leaves the player alive, so health is refilled to the maximum.
            player.setHealth(player.getMaxHealth());
            mlPlayer.setLives(mlPlayer.getLives() - 1);

            // The message shows the count after the decrement.
            player.sendMessage(Utils.color(this.ml.getFiles().getConfig().getString("messages.life-lost")
                    .replace("%lives_remaining%", NumberFormat.getInstance(Locale.US).format(mlPlayer.getLives()))));

            if (this.ml.getSettings().locationEveryLife) {
                player.teleport(this.ml.getSettings().getRespawn());
            }

            // The contents are snapshotted before clearing so the same items can be dropped
            // afterwards.
            ItemStack[] inventory = player.getInventory().getContents();

            if (this.ml.getSettings().dropEveryLife) {
                // The inventory is cleared before dropping so the items do not exist both on the
                // player and on the ground.
                player.getInventory().clear();
                player.getEquipment().clear();

                Location loc = player.getLocation();
                for (ItemStack item : inventory) {
                    if (item != null) {
                        // A pickup delay of 1 tick lets the items be collected almost at once.
                        loc.getWorld().dropItem(loc, item).setPickupDelay(1);
                    }
                }
            }
            if (!this.ml.getSettings().getEveryLifeCommands().isEmpty()) {
                for (String command : this.ml.getSettings().getEveryLifeCommands()) {
                    // Each command runs as the console, with %player% replaced by the player's
                    // name.
                    this.ml.getServer().dispatchCommand(this.ml.getServer().getConsoleSender(), command.replace("%player%", player.getName()));
                }
            }
        } else if (mlPlayer.getLives() == 1) {
            // The contents are captured before banning or clearing, for use by the final-life
            // drops below.
            ItemStack[] inventory = player.getInventory().getContents();

            if (this.ml.getSettings().deathBan) {
                mlPlayer.setLives(0);
                mlPlayer.ban();
            } else {
                // With the respawn screen enabled, the event stays uncancelled and the normal
                // death and respawn proceed.
                if (!this.ml.getSettings().useRespawnScreen) {
                    e.setCancelled(true);
                    player.setHealth(player.getMaxHealth());
                    if (this.ml.getSettings().locationEveryLife) {
                        player.teleport(this.ml.getSettings().getRespawn());
                    }
                }
                player.sendMessage(Utils.color(this.ml.getFiles().getConfig().getString("messages.life-lost")
                        .replace("%lives_remaining%", NumberFormat.getInstance(Locale.US).format(mlPlayer.getLives()))));
            }

            if (this.ml.getSettings().dropFinalLife) {
                // Clearing the event's drops stops the normal death drop, so items fall only once,
                // from the snapshot.
                e.getDrops().clear();
                // The live inventory is cleared only while the player is still online.
                if (player.isOnline()) {
                    player.getInventory().clear();
                    player.getEquipment().clear();
                }
                Location loc = player.getLocation();
                for (ItemStack item : inventory) {
                    if (item != null) {
                        loc.getWorld().dropItem(loc, item).setPickupDelay(1);
                    }
                }
            }
            // Final-life commands run the same way as the every-life commands, with the player's
            // name substituted.
            if (!this.ml.getSettings().getFinalLifeCommands().isEmpty()) {
                for (String command : this.ml.getSettings().getFinalLifeCommands()) {
                    this.ml.getServer().dispatchCommand(this.ml.getServer().getConsoleSender(), command.replace("%player%", player.getName()));
                }
            }
        }
    }

}
