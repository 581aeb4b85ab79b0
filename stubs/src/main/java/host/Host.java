// Stand-in for a Minecraft server's host side: loads plugins/*.jar, then plays the lines of standard
// input: "<player> /<command> [args]", "console /<command> [args]", "<player> throws egg|snowball at
// <player>", "<player> clicks <player>" and "look <player>". The start arguments name the
// operators; any other player joins, with no permission, when first named.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Server;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

public class Host {

    public static void main(String[] args) throws Exception {
        File plugins = new File("plugins");
        Server server = new Server(plugins);
        for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.loadPlugin(jar);
        }
        for (String name : args) {
            server.join(name, true);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" +");
            try {
                if (w.length > 1 && w[1].startsWith("/")) {
                    server.dispatchCommand(w[0].equals("console") ? server.getConsoleSender() : player(server, w[0]),
                            line.substring(line.indexOf('/') + 1).trim());
                } else if (w.length == 5 && w[1].equals("throws") && w[3].equals("at") && w[2].matches("egg|snowball")) {
                    Player shooter = player(server, w[0]);
                    server.getPluginManager().callEvent(new EntityDamageByEntityEvent(
                            w[2].equals("egg") ? new Egg(shooter) : new Snowball(shooter), player(server, w[4])));
                } else if (w.length == 3 && w[1].equals("clicks")) {
                    server.getPluginManager().callEvent(new PlayerInteractEntityEvent(player(server, w[0]), player(server, w[2])));
                } else if (w.length == 2 && w[0].equals("look")) {
                    look(player(server, w[1]));
                } else if (!line.trim().isEmpty()) {
                    System.out.println("Not understood: " + line);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private static Player player(Server server, String name) {
        Player player = server.getPlayer(name);
        return player != null ? player : server.join(name, false);
    }

    private static void look(Player player) {
        for (int slot = 0; slot < player.getInventory().getSize(); slot++) {
            ItemStack item = player.getInventory().getItem(slot);
            if (item != null) {
                System.out.println(player.getName() + " slot " + slot + ": " + item.getType() + " x" + item.getAmount()
                        + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
            }
        }
        System.out.println(player.getName() + " effects: " + player.getActivePotionEffects());
        System.out.println(player.getName() + " location: " + player.getLocation());
    }
}
