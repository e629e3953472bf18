// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit;

public enum Material {
	SNOW_BLOCK, EGG, REDSTONE_BLOCK, HAY_BLOCK, WOOL
}
