// Stand-in for Paper's API.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {
}
