// Stand-in for a Bukkit shaped recipe.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class ShapedRecipe {
	public final ItemStack result;
	public final Map<Character, Material> ingredients = new HashMap<>();
	public String[] shape;

	public ShapedRecipe(ItemStack result) { this.result = result; }

	/**
	 * Takes the rows unchecked; Bukkit's shape validates them.
	 */
	public void shape(String... rows) { shape = rows; }
	public void setIngredient(char key, Material material) { ingredients.put(key, material); }
}
