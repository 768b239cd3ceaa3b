// Stand-in for Paper's API.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
    private final Player player;
    public boolean cancelled;

    public PlayerDeathEvent(Player player) { this.player = player; }
    public Player getPlayer() { return this.player; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
