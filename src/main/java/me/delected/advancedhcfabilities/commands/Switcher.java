/*
 * Handles the switcherball command, which hands out snowball items named and described from
 * config. The handler checks, in order, the switcher_State toggle, that the sender is a player,
 * the hcfabils.switcher permission and whether any arguments were given, replying with a
 * configured message and stopping at the first failure. give gives the sender one snowball, give
 * with a name gives one to that online player, and a third argument sets how many are given, with
 * 1 used when it is not an integer.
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

public class Switcher implements CommandExecutor {

    private Main plugin;

    /**
     * Building an instance sets it as executor of the switcherball command; Main creates it once
     * during enable.
     */
    public Switcher(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("switcherball").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The toggle comes before the player check, so the disabled message reaches console
        // senders as well.
        if (!plugin.getConfig().getBoolean("switcher_State")) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("message_onDisabled")));
            return true;
        }

        if (!(sender instanceof Player)) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("message_onConsoleError")));
            return true;
        }

        Player player = (Player) sender;


        // Only reached by players, since console senders were stopped just above.
        if (!player.hasPermission("hcfabils.switcher")) {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onPermissionError").replace("<player>", player.getName())));
            return true;
        }

        if (args.length == 0) {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onSwitcherIncorrectUsage").replace("<player>", player.getName())));
            return true;
        }
        if (args.length == 1 && args[0].equalsIgnoreCase("give")) {
            // Name and lore are read from config each time an item is built, so config values in
            // memory when the command runs are the ones used.
            ItemStack switcherball = new ItemStack(Material.SNOW_BALL, 1);
            ItemMeta meta = switcherball.getItemMeta();
            meta.setDisplayName(Utils.chat(plugin.getConfig().getString("switcher_DisplayName")));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(Utils.chat(plugin.getConfig().getString("switcher_lore")));
            meta.setLore(lore);
            switcherball.setItemMeta(meta);
            player.getInventory().addItem(switcherball);
            return true;
        }
        if (args.length == 2 && args[0].equalsIgnoreCase("give") && args[1] != null) {
        String name = args[1];
        // A null result means no online player matched the name; the message's <player>
        // placeholder gets the sender's name, not the target's.
        Player p = Bukkit.getPlayer(name);
        if (p == null) {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("message_playerNull").replace("<player>", player.getName())));
            return true;
        }
        ItemStack switcherball = new ItemStack(Material.SNOW_BALL, 1);
        ItemMeta meta = switcherball.getItemMeta();
            meta.setDisplayName(Utils.chat(plugin.getConfig().getString("switcher_DisplayName")));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(Utils.chat(plugin.getConfig().getString("switcher_lore")));
            meta.setLore(lore);
            switcherball.setItemMeta(meta);
        p.getInventory().addItem(switcherball);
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
            try {
                // For example, give Sam 4 gives Sam four snowballs, while give Sam x falls back to
                // one.
                amt = Integer.parseInt(ammount);
            } catch (NumberFormatException e) {
                amt = 1;
            }

            ItemStack switcherball = new ItemStack(Material.SNOW_BALL, amt);
            ItemMeta meta = switcherball.getItemMeta();
            meta.setDisplayName(Utils.chat(plugin.getConfig().getString("switcher_DisplayName")));
            ArrayList<String> lore = new ArrayList<>();
            lore.add(Utils.chat(plugin.getConfig().getString("switcher_lore")));
            meta.setLore(lore);
            switcherball.setItemMeta(meta);
            p.getInventory().addItem(switcherball);
            return true;
        }
        // Used when the first argument is not give or more than three arguments are passed; true
        // is returned so Bukkit shows no usage text of its own.
        player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onSwitcherIncorrectUsage").replace("<player>", player.getName())));
            return true;
        }
    }
