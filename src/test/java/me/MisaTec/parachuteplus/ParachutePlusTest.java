/*
 * Runs the plug-in end to end on the stub server. Each test calls start: when edits are given, it
 * first writes an edited copy of the bundled config.yml into a temporary plugins folder, then
 * loads the plug-in through plugin.yml and hands a permitted player the parachute item at y 80.
 * Tests then fire events through call and click, advance ticks with server.move or server.tick,
 * and check plug-in fields, the player's sounds and messages, and the world's entities. Every
 * start builds a new Server, so a second start in one test begins with a fresh world and a fresh
 * tick count.
 */
package me.MisaTec.parachuteplus;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ParachutePlusTest {
	/**
	 * Gives each test its own plugins folder, so a config.yml written by one test never reaches
	 * another.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Server server;
	ParachutePlus plugin;
	Player p;
	Path config;

	// Loads the plug-in through plugin.yml; pairs of edits rewrite config.yml first.
	void start(String... edits) throws Exception {
		// Set before edit runs, because edit writes to this path; it is the saved config that the
		// stub JavaPlugin reads at load.
		config = tmp.getRoot().toPath().resolve("ParachutePlus/config.yml");
		if (edits.length > 0) edit(Paths.get("src/main/resources/config.yml"), edits);
		server = new Server(tmp.getRoot());
		plugin = (ParachutePlus) server.load();
		p = new Player("Steve", at(0.5, 80));
		p.perms.addAll(asList("Parachute.get", "Parachute.use", "Parachute.reload"));
		// Puts the parachute into slot 0, the hand, where click looks for it.
		server.dispatchCommand(p, "parachute");
	}

	void edit(Path from, String... edits) throws Exception {
		String yml = new String(Files.readAllBytes(from));
		// Edits are find/replace pairs applied in order; for example "time: 10", "time: 1"
		// rewrites that line to time: 1. An odd count throws on edits[i + 1].
		for (int i = 0; i < edits.length; i += 2) yml = yml.replace(edits[i], edits[i + 1]);
		Files.createDirectories(config.getParent());
		Files.write(config, yml.getBytes());
	}

	<T> T call(T event) {
		server.pluginManager.callEvent(event);
		// Returns the same event, so a caller can read whether a listener cancelled it.
		return event;
	}

	Location at(double x, double y) { return new Location(server.world, x, y, 0.5, 0, 0); }

	boolean click() { return call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR)).isCancelled(); }

	/**
	 * A null passenger is never in the list, so a player who has no chicken gives false.
	 */
	boolean gliding(Player player) { return plugin.playerparachute.contains(player.getName()) && server.world.entities.contains(player.passenger); }

	@Test
	public void enable() throws Exception {
		start();
		assertTrue(Files.exists(config) && server.pluginManager.listeners.size() == 4);
		assertEquals(plugin.parachute, server.recipes.get(0).result);
		assertEquals(Material.LEATHER, server.recipes.get(0).ingredients.get('L'));
	}

	@Test
	public void parachuteCommand() throws Exception {
		start();
		// The stub ItemStack text is the amount, then the type id, then the quoted name and the
		// lore.
		assertEquals("1 x 288 'Parachute' [Opens in the air]", p.getItemInHand().toString());
	}

	@Test
	public void reload() throws Exception {
		start();
		edit(config, "speed: 0.5", "speed: 0.9", "failchance: 0", "failchance: 40", "space-to-activate: false", "space-to-activate: true");
		server.dispatchCommand(p, "parachutereload");
		assertEquals(asList(0.9, 40, true, "Parachute Reload complete"), asList(plugin.speed, plugin.failchance, plugin.dobblespace, p.messages.get(0)));
		// Reload must keep the edited file and must not write the defaults back over it.
		assertTrue(new String(Files.readAllBytes(config)).contains("speed: 0.9"));
	}

	@Test
	public void rightClick() throws Exception {
		start();
		p.gameMode = GameMode.ADVENTURE;
		// One move first puts the player in the air with a downward velocity of 0.08.
		server.move(p);
		assertFalse(p.getAllowFlight());
		assertTrue(click() && gliding(p) && p.passenger instanceof Chicken);
		assertEquals(asList(Sound.BAT_TAKEOFF), p.sounds);
	}

	@Test
	public void doubleSpace() throws Exception {
		start("space-to-activate: false", "space-to-activate: true");
		assertFalse(click() || gliding(p));
		server.move(p);
		assertTrue(call(new PlayerToggleFlightEvent(p, true)).isCancelled() && p.getAllowFlight() && gliding(p));
		// From y 64 the next move drops the player to 63.92, inside the solid block, and snaps
		// them back to 64 as a landing; that landing must end the glide and remove flight.
		p.teleport(at(0.5, 64));
		server.move(p);
		assertFalse(p.getAllowFlight() || gliding(p));
	}

	@Test
	public void glide() throws Exception {
		start();
		click();
		p.loc.yaw = -90;
		p.velocity.y = -0.5;
		p.fallDistance = 5;
		call(new PlayerMoveEvent(p));
		// Yaw -90 turns the look direction to +x (x 1, z about 0), so speed 0.5 gives x 0.5; the
		// -0.5 fall is held at -0.4, and fall distance is cleared.
		assertEquals(asList(0.5, -0.4, 0f), asList(p.velocity.x, p.velocity.y, p.fallDistance));
		while (p.loc.y > 64) server.move(p);
		// Health stays 20 because each move event clears the fall distance, and the stub only
		// deals damage for a fall distance above 3.
		assertEquals(asList(Sound.BAT_TAKEOFF, Sound.CHICKEN_EGG_POP), p.sounds);
		assertTrue(p.health == 20 && !server.world.entities.contains(p.passenger));
		p.teleport(at(0.5, 80));
		click();
		p.sneaking = true;
		server.move(p);
		assertFalse(gliding(p));
	}

	@Test
	public void timedEnd() throws Exception {
		start("time: 10", "time: 1");
		click();
		// After the first glide ends, one tick runs, so the second glide starts at tick 1 while
		// the first timer is due at tick 20. time: 1 thus gives a 20-tick glide that is still on
		// after tick 20 and ends on tick 21.
		plugin.removeParachute(p);
		server.tick();
		click();
		for (int i = 0; i < 19; i++) server.tick();
		assertTrue(gliding(p));
		server.tick();
		assertFalse(gliding(p) || server.world.entities.contains(p.passenger));
		// A negative time sets no end: the player is still gliding after 999 ticks.
		start("time: 10", "time: -5");
		click();
		for (int i = 0; i < 999; i++) server.tick();
		assertTrue(gliding(p));
	}

	@Test
	public void chickenHit() throws Exception {
		start();
		Player neighbour = new Player("Alex", at(1.5, 80));
		plugin.activateParachute(neighbour);
		click();
		call(new EntityDamageByEntityEvent(neighbour.passenger));
		// The neighbour's sounds are take-off first and egg pop second.
		assertTrue(gliding(p) && !gliding(neighbour) && neighbour.sounds.get(1) == Sound.CHICKEN_EGG_POP);
		start("on-damage: true", "on-damage: false");
		click();
		call(new EntityDamageByEntityEvent(p.passenger));
		assertTrue(gliding(p));
	}

	@Test
	public void failRoll() throws Exception {
		start();
		for (int i = 0; i < 500; i++) {
			plugin.activateParachute(p);
			// Clears the list of gliders after each call, so every call starts with no glide
			// active.
			plugin.playerparachute.clear();
		}
		assertFalse(p.sounds.contains(Sound.ITEM_BREAK));
		start("failchance: 0", "failchance: 99", "singleuse: false", "singleuse: true");
		for (int i = 0; i < 500; i++) plugin.activateParachute(p);
		assertFalse(p.sounds.contains(Sound.BAT_TAKEOFF));
		assertFalse(gliding(p) || p.contains(plugin.parachute));
	}

	@Test
	public void clickRefusals() throws Exception {
		start();
		p.getItemInHand().setAmount(2);
		// A stack of two no longer equals the parachute item, whose text includes the amount, so
		// the click goes through uncancelled.
		assertFalse(click());
		p.getItemInHand().setAmount(1);
		p.perms.remove("Parachute.use");
		assertTrue(click());
		p.perms.add("Parachute.use");
		// y 63.5 lies in the solid block below 64, so the click is cancelled and no take-off
		// plays.
		p.teleport(at(0.5, 63.5));
		assertTrue(click() && p.sounds.isEmpty());
	}

	@Test
	public void commandRefusals() throws Exception {
		start();
		Player stranger = new Player("Alex", at(3, 80));
		server.dispatchCommand(stranger, "parachute");
		server.dispatchCommand(stranger, "parachutereload");
		assertTrue(stranger.inventory[0] == null && stranger.messages.isEmpty());
		// A lambda sender, which is not a Player, fails the test if it is sent any message; the
		// command must still return true.
		assertTrue(plugin.onCommand(message -> fail(message), new Command("parachute"), "parachute", new String[0]));
	}

	@Test
	public void badRecipe() throws Exception {
		// Merging two shape rows into one adds no recipe.
		start("- S S", "- SS");
		assertTrue(server.recipes.isEmpty());
		// An ingredient name that the Material enum lacks also adds no recipe, yet loading still
		// sets failsound.
		start("L: LEATHER", "L: SILK");
		assertTrue(server.recipes.isEmpty() && plugin.failsound == Sound.ITEM_BREAK);
	}
}
