package Utils;

import org.bukkit.ChatColor;

public class Utils {

    // Turns the settings' & colour codes into Minecraft's.
    public static String chat(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
