// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event;

/** Base of the events a Listener's @EventHandler methods take; both events here can be cancelled. */
public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
