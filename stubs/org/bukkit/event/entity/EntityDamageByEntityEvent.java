// Stand-in for Bukkit's event of an entity hit.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
	private final Entity entity;

	public EntityDamageByEntityEvent(Entity entity) { this.entity = entity; }

	public Entity getEntity() { return entity; }
}
