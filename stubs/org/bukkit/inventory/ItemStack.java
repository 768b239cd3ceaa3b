// Stand-in for Paper's API.
package org.bukkit.inventory;

public record ItemStack(String type, int amount) {
}
