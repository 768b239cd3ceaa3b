// Stand-in for Paper's API.
package org.bukkit.entity;

import java.util.*;
import net.kyori.adventure.text.Component;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements OfflinePlayer, CommandSender {
    public final String name;
    public final List<ItemStack> items = new ArrayList<>();

    public Player(String name) { this.name = name; }

    public String getName() { return this.name; }
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + this.name).getBytes()); }
    public boolean isOnline() { return Bukkit.getServer().players.get(this.name) == this; }
    public Player getPlayer() { return isOnline() ? this : null; }
    /**
     * Always false here, unlike Paper, which checks the player's actual permissions.
     */
    public boolean hasPermission(String name) { return false; }
    public void sendMessage(Component message) { System.out.println("[" + this.name + "] " + Server.text(message)); }
    /**
     * Ignored here: health never changes.
     */
    public void setHealth(double health) { }
    public double getMaxHealth() { return 20; }
    /**
     * Always 0, 64, 0 here.
     */
    public Location getLocation() { return new Location(Bukkit.getServer(), 0, 64, 0); }
    public Player getInventory() { return this; }
    public Player getEquipment() { return this; }
    public ItemStack[] getContents() { return this.items.toArray(new ItemStack[0]); }
    public void clear() { this.items.clear(); }

    public void teleport(Location location) { System.out.println(this.name + " teleported to " + location.x() + " " + location.y() + " " + location.z()); }

    public void kick(Component reason) {
        System.out.println(this.name + " was kicked: " + Server.text(reason));
        Bukkit.getServer().console("quit " + this.name);
    }
}
