// Stand-in for a Bukkit block: empty or solid.
package org.bukkit.block;

public class Block {
	private final boolean empty;

	public Block(boolean empty) { this.empty = empty; }

	public boolean isEmpty() { return empty; }
}
