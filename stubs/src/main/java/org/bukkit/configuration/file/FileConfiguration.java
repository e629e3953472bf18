// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Keys and values read from a file; sections nest as maps. */
public abstract class FileConfiguration {
	protected Map<?, ?> root = new LinkedHashMap<>();

	public abstract void load(File file) throws IOException;

	public abstract void save(File file) throws IOException;

	/** The value at a dotted path such as "GUI.Name" as text, or null where there is none or a section. */
	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value == null || value instanceof Map ? null : value.toString();
	}
}
