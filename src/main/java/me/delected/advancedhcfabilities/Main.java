/*
 * Bukkit plugin entry point: on enable it keeps itself in a static field, writes the default
 * config file if none exists, registers three event listeners and creates three command handlers
 * that bind themselves to their commands.
 */
package me.delected.advancedhcfabilities;

import me.delected.advancedhcfabilities.commands.EggPoison;
import me.delected.advancedhcfabilities.commands.StunnerCommand;
import me.delected.advancedhcfabilities.commands.Switcher;
import me.delected.advancedhcfabilities.events.EggPoisonEvent;
import me.delected.advancedhcfabilities.events.Stunner;
import me.delected.advancedhcfabilities.events.SwitcherEvents;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    private static JavaPlugin plugin;

    public static JavaPlugin getPlugin() {
        return plugin;
    }
    @Override
    public void onEnable() {
        // Set first so the listeners and handlers created below can reach the plugin through
        // getPlugin.
        plugin = this;
        saveDefaultConfig();
        Bukkit.getServer().getPluginManager().registerEvents(new SwitcherEvents(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new EggPoisonEvent(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Stunner(), this);

        new Switcher(this);
        new EggPoison(this);
        new StunnerCommand(this);
    }

}
