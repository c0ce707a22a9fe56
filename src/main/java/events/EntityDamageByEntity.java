/*
 * Ends a parachute glide when the chicken that forms the parachute is hit by another entity, but
 * only while remove-parachute-on-damage is set. It reads the plugin's shared playerparachute list
 * and playerChicken map.
 */
package events;

import java.util.List;

import me.MisaTec.parachuteplus.ParachutePlus;

import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EntityDamageByEntity implements Listener{ 
	
    private ParachutePlus plugin;
    
    public EntityDamageByEntity(ParachutePlus plugin) { 
        this.plugin = plugin;
    }
	
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		if(plugin.damageParachute){
			Entity ent = e.getEntity();
			if(ent instanceof Chicken){ 
				Chicken chick = (Chicken)ent;
				if(plugin.playerChicken.containsValue(chick)){
					List<Entity> nearent = chick.getNearbyEntities(2, 2, 2);
					for(Entity entity : nearent){
						if(entity instanceof Player ){
							Player p = (Player)entity;
							// The identity check (==) means only the player whose own chicken was
							// hit loses the glide, not a nearby rider of some other chicken.
							if(plugin.playerChicken.containsKey(p.getName())&&plugin.playerChicken.get(p.getName())==chick){
								plugin.playerparachute.remove(p.getName());
								p.playSound(p.getLocation(), plugin.disablesound, 2F, 2F);
					        	chick.remove();
							}
						}
					}
				}
			} 
		}
	}

}
