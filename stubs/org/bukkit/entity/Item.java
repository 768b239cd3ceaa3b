// Stand-in for Paper's API.
package org.bukkit.entity;

public interface Item {
    void setPickupDelay(int ticks);
}
