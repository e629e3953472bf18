// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;

public interface Plugin {
	/** plugins/<name>, the plug-in's own folder. */
	File getDataFolder();

	/** A file from the plug-in's own jar, or null. */
	InputStream getResource(String filename);

	/** Copies the jar's config.yml into the data folder when none is there. */
	void saveDefaultConfig();

	void saveConfig();
}
