// Stand-in for PlaceholderAPI's PlaceholderExpansion.
package me.clip.placeholderapi.expansion;

import java.util.*;
import org.bukkit.OfflinePlayer;

public abstract class PlaceholderExpansion {
    public static final Map<String, PlaceholderExpansion> REGISTERED = new HashMap<>();

    public abstract String getIdentifier();
    public abstract String getAuthor();
    public abstract String getVersion();
    public abstract String onRequest(OfflinePlayer player, String params);
    /**
     * Void here. PlaceholderAPI's register returns a boolean.
     */
    public void register() { REGISTERED.put(getIdentifier(), this); }
}
