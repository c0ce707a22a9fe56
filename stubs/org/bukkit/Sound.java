// Stand-in for Bukkit's sounds that config.yml names.
package org.bukkit;

public enum Sound { BAT_TAKEOFF, CHICKEN_EGG_POP, ITEM_BREAK }
