/*
 * Drives the glide on every move. While a player is in playerparachute with air below, their
 * velocity follows their look direction times speed, and their vertical velocity is scaled by
 * fallspeed. Touching ground or sneaking ends the glide through removeParachute. In double-jump
 * mode it also allows flight in the air, for survival players or adventure players carrying the
 * parachute, so the toggle-flight event can fire.
 */
package events;

import me.MisaTec.parachuteplus.ParachutePlus;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class PlayerMove implements Listener{
	
    private ParachutePlus plugin;
    
    public PlayerMove(ParachutePlus plugin) { 
        this.plugin = plugin;
    }
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){ 
		Player p = e.getPlayer();
		if(plugin.playerparachute.contains(p.getName())){
			if(p.getLocation().subtract(0, 1, 0).getBlock().isEmpty()){
				p.setVelocity(new Vector(p.getLocation().getDirection().getX()*plugin.speed, p.getVelocity().getY() * plugin.fallspeed,
						p.getLocation().getDirection().getZ()*plugin.speed));
				// Reset on each move so that landing after a long glide deals no fall damage.
				p.setFallDistance(0F);
				if(p.isSneaking()){
					plugin.removeParachute(p);
				}			
			}
			else{
				plugin.removeParachute(p);			
			}
		}
		if(p.getLocation().subtract(0, 1, 0).getBlock().isEmpty()){ //makes that the player can activate the Parachute again
		  if(plugin.dobblespace && (p.getGameMode() == GameMode.SURVIVAL || (p.getGameMode() == GameMode.ADVENTURE && p.getInventory().contains(plugin.parachute)))){
				p.setAllowFlight(true);
		    }
		}
		else if(p.getAllowFlight() && plugin.dobblespace){// removes the fly possibility
			p.setAllowFlight(false);
		}
	}

}
