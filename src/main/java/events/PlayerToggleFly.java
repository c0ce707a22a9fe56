/*
 * Activates the parachute from the flight toggle that a double-tapped jump produces. This covers
 * survival players starting flight and, in double-jump mode, adventure players carrying the
 * parachute item. PlayerMove grants the flight permission that makes this event fire.
 */
package events;

import me.MisaTec.parachuteplus.ParachutePlus;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class PlayerToggleFly implements Listener{
	
    private ParachutePlus plugin;
    
    public PlayerToggleFly(ParachutePlus plugin) { 
        this.plugin = plugin;
    }
	
	@EventHandler
	public void onPlayerToggleFly(PlayerToggleFlightEvent e){
		Player p = e.getPlayer(); 
		if((e.isFlying() && p.getGameMode() == GameMode.SURVIVAL) || (p.getGameMode() == GameMode.ADVENTURE && plugin.dobblespace && p.getInventory().contains(plugin.parachute))){
			// Cancelled so that the double-tap does not start flight.
			if(plugin.dobblespace){e.setCancelled(true);}
			if(p.hasPermission("Parachute.use")){ 
				// No activation while the block at the player's feet is occupied.
				if(p.getLocation().getBlock().isEmpty() == false){return;}
			    plugin.activateParachute(p);
		    }
		}
	}

}
