// Stand-in for Bukkit's materials that config.yml names.
package org.bukkit;

public enum Material { WOOL, STRING, LEATHER }
