// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit;

import org.bukkit.inventory.Inventory;

public final class Bukkit {
	private Bukkit() {
	}

	/** owner stands for the inventory's holder; the plug-in passes none. */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}
}
