// Stand-in for Bukkit's entry point to the running Server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static PluginManager getPluginManager() { return server.pluginManager; }
	public static Server getScheduler() { return server; }
	public static Logger getLogger() { return Logger.getLogger("Server"); }
}
