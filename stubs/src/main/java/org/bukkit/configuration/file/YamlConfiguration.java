// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Loads and saves through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {
	@Override
	public void load(File file) throws IOException {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			Object loaded = new Yaml().load(in);
			// Bukkit throws InvalidConfigurationException when the top level is not a map; this
			// stub throws IOException.
			if (loaded != null && !(loaded instanceof Map)) throw new IOException(file + " does not hold a map of keys");
			root = loaded == null ? new LinkedHashMap<>() : (Map<?, ?>) loaded;
		}
	}

	@Override
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, out);
		}
	}
}
