// Stand-in for a Bukkit entity; a passenger moves with it.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.util.Vector;

public class Entity {
	public Location loc;
	public Vector velocity = new Vector(0, 0, 0);
	public float fallDistance;
	public Entity passenger;

	public Entity(Location loc) {
		this.loc = loc;
		loc.world.entities.add(this);
	}

	public Location getLocation() { return loc.clone(); }
	public World getWorld() { return loc.world; }
	/**
	 * Returns the live vector, so edits to it change the velocity; Bukkit returns a copy.
	 */
	public Vector getVelocity() { return velocity; }
	public void setVelocity(Vector v) { velocity = v; }
	public void setFallDistance(float distance) { fallDistance = distance; }
	public void remove() { loc.world.entities.remove(this); }

	public void setPassenger(Entity e) {
		passenger = e;
		teleport(loc);
	}

	public void teleport(Location to) {
		loc = to;
		if (passenger != null) passenger.teleport(to.clone());
	}

	public List<Entity> getNearbyEntities(double dx, double dy, double dz) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : loc.world.entities) if (e != this && Math.abs(e.loc.x - loc.x) <= dx && Math.abs(e.loc.y - loc.y) <= dy && Math.abs(e.loc.z - loc.z) <= dz) near.add(e);
		return near;
	}
}
