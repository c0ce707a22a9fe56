// Stand-in for the usage-statistics client: it only logs.
package me.MisaTec.parachuteplus;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) {}

	public void start() { Bukkit.getLogger().info("Metrics stand-in: would send usage statistics"); }
}
