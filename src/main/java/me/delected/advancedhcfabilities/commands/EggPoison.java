/*
 * Handles the rottenegg command, which hands out egg items whose name and lore come from config.
 * Checks run in a fixed order: the egg_State toggle, then player-only, then the permission, then
 * the argument count, and each failure sends a configured message and stops. With give alone the
 * sender gets one egg, and give with a name sends one egg to that online player. A third argument
 * sets the stack size and falls back to 1 when it is not an integer.
 */
package me.delected.advancedhcfabilities.commands;

import Utils.Utils;

import java.util.ArrayList;

import me.delected.advancedhcfabilities.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EggPoison implements CommandExecutor {
    private Main plugin;

    /**
     * Creating an instance is what binds it as executor of the rottenegg command.
     */
    public EggPoison(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("rottenegg").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The toggle is checked before the sender type, so console senders also get the disabled
        // message.
        if (!plugin.getConfig().getBoolean("egg_State")) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("message_onDisabled")));
            return true;
        }

        if (!(sender instanceof Player)) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("message_onConsoleError")));
            return true;
        }

        Player player = (Player) sender;


        if (!player.hasPermission("hcfabils.rottenegg")) {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onPermissionError").replace("<player>", player.getName())));
            return true;
        }

        if (args.length == 0) {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onEggIncorrectUsage").replace("<player>", player.getName())));
            return true;
        }

        if (args.length == 1 && args[0].equalsIgnoreCase("give")) {
            ItemStack egg = new ItemStack(Material.EGG, 1);
            ItemMeta meta = egg.getItemMeta();
            meta.setDisplayName(Utils.chat(plugin.getConfig().getString("egg_DisplayName")));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(Utils.chat(plugin.getConfig().getString("egg_lore")));
            meta.setLore(lore);
            egg.setItemMeta(meta);
            player.getInventory().addItem(egg);
            return true;
        }
        if (args.length == 2 && args[0].equalsIgnoreCase("give") && args[1] != null) {
            String name = args[1];
            // Bukkit.getPlayer matches an online player by name and gives null when none matches;
            // the error message fills <player> with the sender's name, not the name that was
            // typed.
            Player p = Bukkit.getPlayer(name);
            if (p == null) {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("message_playerNull").replace("<player>", player.getName())));
                return true;
            }
            ItemStack egg = new ItemStack(Material.EGG, 1);
            ItemMeta meta = egg.getItemMeta();
            meta.setDisplayName(Utils.chat(plugin.getConfig().getString("egg_DisplayName")));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(Utils.chat(plugin.getConfig().getString("egg_lore")));
            meta.setLore(lore);
            egg.setItemMeta(meta);
            p.getInventory().addItem(egg);
            return true;
        }
        if (args.length == 3 && args[0].equalsIgnoreCase("give") && args[1] != null && args[2] != null) {
            String name = args[1];
            Player p = Bukkit.getPlayer(name);
            if (p == null) {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("message_playerNull").replace("<player>", player.getName())));
                return true;
            }
            String ammount = args[2];
            int amt;
            // For example, give Steve 16 gives Steve a stack of 16 eggs, while give Steve abc
            // gives him 1.
            try {
               amt = Integer.parseInt(ammount);
            } catch (NumberFormatException e) {
                amt = 1;
            }
            ItemStack egg = new ItemStack(Material.EGG, amt);
            ItemMeta meta = egg.getItemMeta();
            meta.setDisplayName(Utils.chat(plugin.getConfig().getString("egg_DisplayName")));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(Utils.chat(plugin.getConfig().getString("egg_lore")));
            meta.setLore(lore);
            egg.setItemMeta(meta);
            p.getInventory().addItem(egg);
            return true;
        }
        // Reached when the first argument is not give or more than three arguments are given.
        player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onEggIncorrectUsage").replace("<player>", player.getName())));
        return true;
    }
}
