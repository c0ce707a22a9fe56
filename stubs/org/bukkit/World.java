// Stand-in for a Bukkit world: flat, solid below y 64.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
	public final List<Entity> entities = new ArrayList<>();

	/**
	 * This stub ignores the type and always gives a chicken, unlike Bukkit, which spawns the given
	 * type.
	 */
	public Entity spawnCreature(Location at, CreatureType type) { return new Chicken(at.clone()); }
}
