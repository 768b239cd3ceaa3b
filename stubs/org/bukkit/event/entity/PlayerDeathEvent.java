// Stand-in for Paper's API.
package org.bukkit.event.entity;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent {
    private final Player player;
    /**
     * Starts empty here, while Paper fills it with the player's drops.
     */
    public final List<ItemStack> drops = new ArrayList<>();
    public boolean cancelled;

    public PlayerDeathEvent(Player player) { this.player = player; }
    public Player getPlayer() { return this.player; }
    public List<ItemStack> getDrops() { return this.drops; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
