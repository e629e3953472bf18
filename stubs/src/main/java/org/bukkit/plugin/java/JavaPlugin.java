// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

/** The plug-in's main class extends this; the server makes it, calls init, then onEnable. */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private URLClassLoader jar;

	/** Called by the server once it has loaded the plug-in from jar. */
	public final void init(Server server, File dataFolder, URLClassLoader jar) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.jar = jar;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	/** A command that plugin.yml declares, or null. */
	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}

	@Override
	public InputStream getResource(String filename) {
		URL url = jar.findResource(filename);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		try (InputStream in = getResource("config.yml")) {
			if (in == null) throw new IllegalArgumentException("The jar holds no config.yml");
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Nothing here changes the config in memory, so config.yml already holds it. */
	@Override
	public void saveConfig() {
	}
}
