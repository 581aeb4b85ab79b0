// Stand-in for the Bukkit API: the server, which loads plug-ins, lets players join and dispatches commands.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final File pluginsFolder;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender();

    public Server(File pluginsFolder) {
        this.pluginsFolder = pluginsFolder;
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    // Each player joins at a place of its own.
    public Player join(String name, boolean op) {
        Player player = new Player(name, op, new Location(players.size() * 10, 64, 0));
        players.put(name.toLowerCase(), player);
        return player;
    }

    // Loads a plug-in jar (or classes folder) as its plugin.yml describes, and enables it.
    public JavaPlugin loadPlugin(File file) throws Exception {
        JavaPlugin plugin = JavaPlugin.load(file, pluginsFolder);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    // The command line comes without its leading slash.
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0].toLowerCase());
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }
}
