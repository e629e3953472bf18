// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	/** Permission names compare without regard to case. */
	boolean hasPermission(String permission);
}
