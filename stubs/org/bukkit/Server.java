// Stand-in for a Bukkit server: loading, commands, events, ticks.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final PluginManager pluginManager = new PluginManager();
	public final World world = new World();
	public final List<ShapedRecipe> recipes = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final File pluginsFolder;
	private long ticks;
	private JavaPlugin plugin;
	private Map<?, ?> commands;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}

	public JavaPlugin load() throws Exception {
		Map<String, ?> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		Class<?> main = Class.forName((String) yml.get("main"));
		plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
		String name = (String) yml.get("name");
		plugin.server = this;
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.file = new File(pluginsFolder, name + ".jar");
		commands = (Map<?, ?>) yml.get("commands");
		plugin.onEnable();
		return plugin;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// No permission check here, unlike Bukkit's plug-in commands; names that are not listed do
		// nothing.
		if (commands.containsKey(words[0])) plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }

	/**
	 * Ignores the owner and returns no task id, unlike Bukkit's scheduler; queuing the same task
	 * again reschedules it and does not add it twice.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin owner, Runnable task, long delay) { tasks.put(task, ticks + delay); }

	public void tick() {
		ticks++;
		for (Runnable task : new ArrayList<>(tasks.keySet())) {
			if (tasks.get(task) <= ticks) {
				tasks.remove(task);
				task.run();
			}
		}
	}

	// One tick of a player's fall: gravity, the move, fall damage on landing, then the move event.
	public void move(Player p) {
		tick();
		Location to = p.getLocation();
		p.velocity.y -= 0.08;
		to.x += p.velocity.x;
		to.y += p.velocity.y;
		to.z += p.velocity.z;
		p.fallDistance -= Math.min(0, p.velocity.y);
		if (!to.getBlock().isEmpty()) {
			to.y = Math.floor(to.y) + 1;
			p.velocity.y = 0;
			p.health -= Math.max(0, Math.ceil(p.fallDistance - 3));
			p.fallDistance = 0;
		}
		p.teleport(to);
		pluginManager.callEvent(new PlayerMoveEvent(p));
	}
}
