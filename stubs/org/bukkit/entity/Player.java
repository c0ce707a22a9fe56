// Stand-in for a Bukkit player; keeps the sounds and messages it gets.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends Entity implements CommandSender {
	public final Set<String> perms = new HashSet<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<String> messages = new ArrayList<>();
	public final ItemStack[] inventory = new ItemStack[36];
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean sneaking, allowFlight;
	public double health = 20;
	private final String name;

	public Player(String name, Location loc) {
		super(loc);
		this.name = name;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return perms.contains(permission); }
	public void sendMessage(String message) { messages.add(message); }
	public void playSound(Location at, Sound sound, float volume, float pitch) { sounds.add(sound); }
	public ItemStack getItemInHand() { return inventory[0] == null ? new ItemStack(0) : inventory[0]; }
	public boolean contains(ItemStack item) { return Arrays.asList(inventory).contains(item); }

	// The inventory is folded in here: slot 0 is in hand.
	public Player getInventory() { return this; }

	public void addItem(ItemStack item) {
		int free = Arrays.asList(inventory).indexOf(null);
		// Fills only the first empty slot and drops the item when all slots are full; Bukkit's
		// addItem stacks onto matching items and returns the leftovers.
		if (free >= 0) inventory[free] = item;
	}

	public void remove(ItemStack item) {
		for (int i = 0; i < inventory.length; i++) if (item.equals(inventory[i])) inventory[i] = null;
	}

	public GameMode getGameMode() { return gameMode; }
	public boolean isSneaking() { return sneaking; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allow) { allowFlight = allow; }
}
