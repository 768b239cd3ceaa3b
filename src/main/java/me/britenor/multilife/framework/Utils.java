/*
 * Text helpers: ampersand colour codes become Adventure components, and a count of seconds becomes
 * a days, hours, minutes and seconds string.
 */
package me.britenor.multilife.framework;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

public class Utils {

    public static Component color(String text) { return LegacyComponentSerializer.legacyAmpersand().deserialize(text); }

    public static String timeRemaining(int seconds) {
        int[] units = {86400, 3600, 60, 1};
        String time = "";
        for (int i = 0; i < 4; i++) {
            // Zero units are skipped, so 86401 gives "1d 1s" and 0 gives an empty string.
            if (seconds >= units[i]) {
                time += " " + seconds / units[i] + "dhms".charAt(i);
                seconds %= units[i];
            }
        }
        return time.trim();
    }

}
