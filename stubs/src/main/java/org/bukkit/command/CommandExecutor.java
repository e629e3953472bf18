// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.command;

public interface CommandExecutor {
	/** Returning false makes the server send the command's usage to the sender. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
