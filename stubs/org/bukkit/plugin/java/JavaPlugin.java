// Stand-in for Bukkit's JavaPlugin and its config.yml.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public Server server;
	public File dataFolder, file;
	private FileConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public Server getServer() { return server; }
	public File getFile() { return file; }
	public void saveConfig() { getConfig().save(configFile()); }
	private File configFile() { return new File(dataFolder, "config.yml"); }
	private FileConfiguration bundled() { return new FileConfiguration(getClass().getResourceAsStream("/config.yml"), null); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try (InputStream saved = configFile().exists() ? new FileInputStream(configFile()) : null) {
			config = new FileConfiguration(saved, bundled());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		// Writes the bundled YAML re-dumped, which drops its comments; Bukkit copies the resource
		// file as is.
		if (!configFile().exists()) bundled().save(configFile());
	}
}
