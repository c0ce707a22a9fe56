// Stand-in for the update downloader: it only logs.
package me.MisaTec.parachuteplus;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Updater {
	public enum UpdateType { NO_VERSION_CHECK }

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		Bukkit.getLogger().info("Updater stand-in: would update " + file);
	}
}
