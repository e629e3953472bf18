// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player who;
	private final Inventory inventory;
	private final ItemStack current;

	public InventoryClickEvent(Player who, Inventory inventory, ItemStack current) {
		this.who = who;
		this.inventory = inventory;
		this.current = current;
	}

	public Inventory getInventory() {
		return inventory;
	}

	/** The item in the clicked slot; null for an empty slot. */
	public ItemStack getCurrentItem() {
		return current;
	}

	public Player getWhoClicked() {
		return who;
	}
}
