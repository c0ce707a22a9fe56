/*
 * Opens a parachute when a player right-clicks holding the configured parachute item, but only
 * when double-jump activation is off. The click is cancelled so the item's normal use does not
 * happen, even without permission, and activateParachute on the plugin does the rest.
 */
package events;

import me.MisaTec.parachuteplus.ParachutePlus;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerInteract123 implements Listener{ 
	
    private ParachutePlus plugin;
    
    public PlayerInteract123(ParachutePlus plugin) { 
        this.plugin = plugin;
    }
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		
		if(plugin.dobblespace == false && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)){
			Player p = e.getPlayer();
			ItemStack stack = p.getItemInHand();
			  if(stack.equals(plugin.parachute)){
				e.setCancelled(true);
			    if(p.hasPermission("Parachute.use")){
			    	// Refuses activation when the block at the player's feet is not empty.
			    	if(p.getLocation().getBlock().isEmpty() == false){return;}
			    	plugin.activateParachute(p);
			    }
			}
		}
	}

}
