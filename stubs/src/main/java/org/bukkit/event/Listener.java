// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event;

public interface Listener {
}
