// Stand-in for the Bukkit API: something that happens in the game.
package org.bukkit.event;

public abstract class Event {
}
