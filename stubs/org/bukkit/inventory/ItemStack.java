// Stand-in for a Bukkit item stack: type id, amount and meta.
package org.bukkit.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final int type;
	private int amount = 1;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int type) { this.type = type; }

	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
	public void setAmount(int amount) { this.amount = amount; }

	// Equal in type, amount, name and lore, which the text shows.
	public boolean equals(Object o) { return o instanceof ItemStack && o.toString().equals(toString()); }

	public String toString() { return amount + " x " + type + " " + meta; }
}
