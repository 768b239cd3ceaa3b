// Stand-in for Paper's API.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    Item dropItem(Location location, ItemStack item);
}
