// Stand-in server's start: one player's jump with the plug-in.
package org.bukkit;

import java.io.File;
import java.util.Arrays;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;

public class Start {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load();
		Player p = new Player("Steve", new Location(server.world, 0.5, 80, 0.5, 0, 0));
		p.perms.addAll(Arrays.asList("Parachute.get", "Parachute.use"));
		server.dispatchCommand(p, "parachute");
		System.out.println("Steve, at y 80, gets " + p.getItemInHand() + ", right-clicks or double-taps space");
		server.move(p);
		server.pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
		if (p.getAllowFlight()) server.pluginManager.callEvent(new PlayerToggleFlightEvent(p, true));
		for (int i = 1; p.loc.y > 64; i++) {
			server.move(p);
			if (i % 10 == 0 || p.loc.y == 64) System.out.printf("move %d: y %.2f, z %.2f, chicken %s%n", i, p.loc.y, p.loc.z, server.world.entities.contains(p.passenger));
		}
		System.out.println("health " + p.health + " of 20, sounds " + p.sounds);
	}
}
