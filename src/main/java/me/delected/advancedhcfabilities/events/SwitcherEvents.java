/*
 * Swaps the places of a player who throws a snowball and the player it hits, when switcher_State
 * is on; the setting is read through Main's shared plug-in on each hit.
 */
package me.delected.advancedhcfabilities.events;

import me.delected.advancedhcfabilities.Main;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SwitcherEvents implements Listener {

    @EventHandler
    public void onDamageBySwitcher(EntityDamageByEntityEvent e) {
        // A missing switcher_State key reads as false, as for the egg.
        if (Main.getPlugin().getConfig().getBoolean("switcher_State")==false){return;}

        Entity entity = e.getEntity();
        Entity damager = e.getDamager();

        if (entity instanceof Player) {
            Player hitplayer = (Player) entity;
            if (damager instanceof Snowball) {
                Snowball snowball = (Snowball) damager;
                // A shooter that is not a player, or no shooter at all, leaves both players in
                // place.
                if (snowball.getShooter() instanceof Player) {
                    Player shooter = (Player) snowball.getShooter();
                    // The shooter and the hit player swap places.
                    Location shooterLocation = shooter.getLocation();
                    // The shooter's spot was saved first; read after this teleport it would be the
                    // hit player's spot, and both would end up there.
                    shooter.teleport(hitplayer.getLocation());
                    hitplayer.teleport(shooterLocation);
                }
            }
        }
    }

}
