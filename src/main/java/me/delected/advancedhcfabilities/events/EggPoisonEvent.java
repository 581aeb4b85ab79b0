/*
 * Turns a thrown egg into a debuff. When an egg whose shooter is a player hits a player, the
 * target gets poison, blindness and nausea, but only while the egg_State config flag is true.
 */
package me.delected.advancedhcfabilities.events;

import me.delected.advancedhcfabilities.Main;

import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class EggPoisonEvent implements Listener {

    @EventHandler
    public void onDamageByEgg(EntityDamageByEntityEvent e) {
        // Checked before anything else, so no effect is applied to anyone while egg_State is
        // false.
        if (Main.getPlugin().getConfig().getBoolean("egg_State")==false){return;}

        Entity entity = e.getEntity();
        Entity damager = e.getDamager();

        if (entity instanceof Player) {
            Player hitplayer = (Player) entity;
            if (damager instanceof Egg) {
                Egg egg = (Egg) damager;
                if (egg.getShooter() instanceof Player) {
                    Player shooter = (Player) egg.getShooter();
                    if (shooter.getName()==null){return;}
                    // Durations are in ticks at 20 per second: poison and nausea last 200 ticks
                    // (10 s) at level I (amplifier 0), and blindness lasts 100 ticks (5 s) at
                    // level II.
                    hitplayer.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200,0));
                    hitplayer.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1));
                    hitplayer.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 200, 0));
                }
            }
        }
    }

}
