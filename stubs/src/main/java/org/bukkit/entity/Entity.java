// Stand-in for the Bukkit API: something in the world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private Location location;

    public Entity(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }
}
