// Stand-in for Bukkit's base of player events.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	private final Player player;
	/**
	 * Cancellable here; Bukkit's PlayerEvent is not.
	 */
	private boolean cancelled;

	public PlayerEvent(Player player) { this.player = player; }

	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
