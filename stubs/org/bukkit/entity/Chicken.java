// Stand-in for a Bukkit chicken.
package org.bukkit.entity;

import org.bukkit.Location;

public class Chicken extends Entity {
	public Chicken(Location loc) { super(loc); }
}
