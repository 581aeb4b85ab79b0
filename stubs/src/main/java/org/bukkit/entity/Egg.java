// Stand-in for the Bukkit API: a thrown egg.
package org.bukkit.entity;

public class Egg extends Projectile {

    public Egg(Entity shooter) {
        super(shooter);
    }
}
