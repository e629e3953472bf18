// Stand-in for the Bukkit server: a console server that loads the plug-ins in plugins/ and lets one act as players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Console lines: "join NAME [PERMISSION ...]", "chat NAME TEXT" (TEXT starting with '/' runs a command),
 * "/COMMAND [ARGS]" as the console, "click NAME SLOT" in the inventory NAME has open, and "stop".
 */
public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};

	/** A server run in folder, whose plug-ins keep their files in folder/plugins. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
	}

	/** Starts in the folder given, or this one: loads each jar in its plugins/, then reads console lines. */
	public static void main(String[] args) throws IOException {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File(args.length > 0 ? args[0] : "."), out);
		File[] jars = new File(server.folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) server.load(jar);
		}
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Loads a plug-in jar, or a folder of its classes: plugin.yml names its commands and main class, which is then enabled. */
	@SuppressWarnings("unchecked")
	public void load(File source) {
		try {
			URLClassLoader loader = new URLClassLoader(new URL[] {source.toURI().toURL()}, Server.class.getClassLoader());
			URL yml = loader.findResource("plugin.yml");
			if (yml == null) throw new IOException("no plugin.yml");
			Map<String, Object> description;
			try (InputStream in = yml.openStream()) {
				description = new Yaml().load(in);
			}
			String name = String.valueOf(description.get("name"));
			Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
			if (declared != null) {
				for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
					Object usage = entry.getValue() == null ? null : entry.getValue().get("usage");
					commands.put(entry.getKey().toLowerCase(), new Command(entry.getKey(), usage == null ? null : usage.toString()));
				}
			}
			Class<?> main = Class.forName(String.valueOf(description.get("main")), true, loader);
			JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
			plugin.init(this, new File(new File(folder, "plugins"), name), loader);
			plugin.onEnable();
			out.println("Enabled " + name);
		} catch (Exception | LinkageError e) {
			e.printStackTrace();
			out.println("Could not load " + source + ": " + e);
		}
	}

	/** Carries out console lines until "stop" or the end of input. */
	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			line(line);
		}
	}

	/** Carries out one console line; one that fails is reported and the server goes on. */
	public void line(String line) {
		String[] words = line.trim().split(" +", 3);
		try {
			if (words[0].isEmpty()) return;
			if (words[0].startsWith("/")) {
				dispatch(console, line.trim().substring(1));
			} else if (words[0].equals("join") && words.length > 1) {
				players.put(words[1], new Player(words[1], Arrays.asList(words.length > 2 ? words[2].split(" +") : new String[0]), out));
				out.println(words[1] + " joined");
			} else if (words.length < 3 || !words[0].equals("chat") && !words[0].equals("click")) {
				out.println("Cannot read: " + line);
			} else if (!players.containsKey(words[1])) {
				out.println("No player " + words[1] + " has joined");
			} else if (words[0].equals("chat")) {
				chat(players.get(words[1]), words[2]);
			} else {
				click(players.get(words[1]), words[2]);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			out.println("Error in \"" + line + "\": " + e);
		}
	}

	private void dispatch(CommandSender sender, String text) {
		String[] parts = text.trim().split(" +");
		Command command = commands.get(parts[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: /" + parts[0]);
		} else {
			command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		}
	}

	/** Text starting with '/' runs a command; other text is chat, shown as "<NAME> text" unless cancelled. */
	private void chat(Player player, String text) {
		if (text.startsWith("/")) {
			dispatch(player, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) out.println("<" + player.getName() + "> " + event.getMessage());
	}

	/** A click on a slot of the open inventory; unless cancelled it takes the item out. */
	private void click(Player player, String slotText) {
		Inventory open = player.getOpenInventory();
		int slot = slotText.matches("\\d{1,2}") ? Integer.parseInt(slotText) : -1;
		if (open == null || slot < 0 || slot >= open.getSize()) {
			out.println(player.getName() + " has no open slot " + slotText);
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, open, open.getItem(slot));
		pluginManager.callEvent(event);
		if (!event.isCancelled()) open.setItem(slot, null);
	}
}
