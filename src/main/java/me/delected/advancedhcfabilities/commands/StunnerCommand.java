/*
 * Handles the stunner command, which hands out coal items whose display name and lore come from
 * config. Before any item is made the handler checks the stun_State toggle, then that the sender
 * is a player, then the hcfabils.stunner permission, then the argument count; each failed check
 * sends its configured message and ends the command. give alone puts one item in the sender's
 * inventory, give with a name puts one in that online player's inventory, and a third argument
 * sets the stack size, defaulting to 1 when it cannot be parsed.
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

public class StunnerCommand implements CommandExecutor {

    private Main plugin;
    /**
     * Creating an instance binds it as executor of the stunner command, so Main only needs to
     * construct it.
     */
    public StunnerCommand(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("stunner").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Checked ahead of the sender type, so even the console sees the disabled message while
        // stun_State is false.
        if (!plugin.getConfig().getBoolean("stun_State")) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("message_onDisabled")));
            return true;
        }

        if (!(sender instanceof Player)) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("message_onConsoleError")));
            return true;
        }

        Player player = (Player) sender;


        // Permission is tested only for players; the cast above relies on the instanceof check
        // before it.
        if (!player.hasPermission("hcfabils.stunner")) {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onPermissionError").replace("<player>", player.getName())));
            return true;
        }

        if (args.length == 0) {
            player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onStunnerIncorrectUsage").replace("<player>", player.getName())));
            return true;
        }

        if (args.length == 1 && args[0].equalsIgnoreCase("give")) {
            // The one-argument form always gives the sender a single item; no target or amount is
            // read.
            ItemStack stunner = new ItemStack(Material.COAL, 1);
            ItemMeta stunmeta = stunner.getItemMeta();
            stunmeta.setDisplayName(Utils.chat(plugin.getConfig().getString("stun_displayName")));
            ArrayList<String> stunlore = new ArrayList<>();
            stunlore.add(Utils.chat(plugin.getConfig().getString("stun_lore")));
            stunmeta.setLore(stunlore);
            stunner.setItemMeta(stunmeta);
            player.getInventory().addItem(stunner);
            return true;
        }

        if (args.length == 2 && args[0].equalsIgnoreCase("give") && args[1] != null) {
            String name = args[1];
            // Bukkit.getPlayer returns null when no online player matches the name; the reply then
            // fills <player> with the sender's own name rather than the requested one.
            Player p = Bukkit.getPlayer(name);
            if (p == null) {
                player.sendMessage(Utils.chat(plugin.getConfig().getString("message_playerNull").replace("<player>", player.getName())));
                return true;
            }
            ItemStack stunner = new ItemStack(Material.COAL, 1);
            ItemMeta stunmeta = stunner.getItemMeta();
            stunmeta.setDisplayName(Utils.chat(plugin.getConfig().getString("stun_displayName")));
            ArrayList<String> stunlore = new ArrayList<>();
            stunlore.add(Utils.chat(plugin.getConfig().getString("stun_lore")));
            stunmeta.setLore(stunlore);
            stunner.setItemMeta(stunmeta);
            p.getInventory().addItem(stunner);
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
            // For example, give Alex 8 builds a coal stack of 8; give Alex eight cannot be parsed
            // and builds a stack of 1.
            try {
                amt = Integer.parseInt(ammount);
            } catch (NumberFormatException e) {
                amt = 1;
            }
            ItemStack stunner = new ItemStack(Material.COAL, amt);
            ItemMeta stunmeta = stunner.getItemMeta();
            stunmeta.setDisplayName(Utils.chat(plugin.getConfig().getString("stun_displayName")));
            ArrayList<String> stunlore = new ArrayList<>();
            stunlore.add(Utils.chat(plugin.getConfig().getString("stun_lore")));
            stunmeta.setLore(stunlore);
            stunner.setItemMeta(stunmeta);
            p.getInventory().addItem(stunner);
            return true;
        }
        // Covers a first argument other than give and any call with four or more arguments;
        // returning true keeps Bukkit from adding its own usage text.
        player.sendMessage(Utils.chat(plugin.getConfig().getString("message_onStunnerIncorrectUsage").replace("<player>", player.getName())));
        return true;
    }
}
