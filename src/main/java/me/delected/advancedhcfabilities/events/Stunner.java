/*
 * Lets a player use a specially marked coal item as a stun: right-clicking another player with it
 * consumes one coal and gives that player slowness and blindness. The item must be coal whose
 * display name and only lore line match stun_displayName and stun_lore after Utils.chat. The
 * stun_State flag must also be true, and any failed check ends the handler with no effect.
 */
package me.delected.advancedhcfabilities.events;

import Utils.Utils;

import java.util.Collections;

import me.delected.advancedhcfabilities.Main;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Stunner implements Listener {

    /**
     * Captured when the listener is constructed, so Main's plugin must already be available then;
     * every event reads this same object.
     */
    FileConfiguration config = Main.getPlugin().getConfig();

    @EventHandler
    public void onClickStunner(PlayerInteractEntityEvent e) {
        if (config.getBoolean("stun_State")==false){return;}
        Player p = e.getPlayer();
        ItemStack itemHeld = p.getItemInHand();

        // an empty hand yields an item without meta
        if (itemHeld==null || !itemHeld.hasItemMeta()){return;}
        // Lore and display name are both compared with equals below, so an item missing either one
        // is rejected here.
        if (itemHeld.getItemMeta().getLore()==null || itemHeld.getItemMeta().getDisplayName()==null) { return;}
            System.out.println("After check line 34");
            Material type = itemHeld.getType();
            System.out.println("Before if type is coal");
            if (type == Material.COAL) {
                System.out.println("type is coal");
                if (itemHeld.getItemMeta().getDisplayName().equals(Utils.chat(config.getString("stun_displayName"))) == true) {
                    System.out.println("DisplayName is good");
                    // The lore must be the one line that StunnerCommand makes from stun_lore.
                    if (itemHeld.getItemMeta().getLore().equals(Collections.singletonList(Utils.chat(config.getString("stun_lore")))) == true) {
                        System.out.println("lore is good");
                        if (e.getRightClicked() instanceof Player) {
                            System.out.println("InstaceofPlayer is good");
                            {
                                System.out.println("After all. It's good!");
                                Player pl = (Player) e.getRightClicked();
                                // One coal is used up per stun, so a stack of 5 drops to 4; the
                                // effects go to the clicked player, not to the user.
                                itemHeld.setAmount(itemHeld.getAmount() - 1);
                                pl.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 200, 0));
                                pl.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 1));
                            }
                        }
                    }
                }
            }
        }
    }
