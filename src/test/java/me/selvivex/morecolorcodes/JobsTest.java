/*
 * Drives the plug-in end to end: each test starts the stub console Server in a temporary folder,
 * loads the compiled classes, feeds it console lines as players would type them, and compares what
 * the plug-in printed. Two run calls in one test share the folder, so files written on the first
 * enable are seen by the second.
 */
package me.selvivex.morecolorcodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job as a user runs it: the console server loads the plug-in from target/classes and takes console lines. */
class JobsTest {

	@TempDir
	File dir;

	/** What the plug-in printed, without the server's own "Enabled" and "joined" lines. */
	String run(String... lines) throws IOException {
		// Output is captured as UTF-8 because the colour codes begin with the section sign.
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Server server = new Server(dir, new PrintStream(bytes, true, "UTF-8"));
		server.load(new File("target/classes"));
		for (String line : lines) server.line(line);
		// Splitting on newlines drops the trailing empty piece, so expected strings end without a
		// line break.
		return Arrays.stream(new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("\n"))
				.filter(l -> !l.equals("Enabled MoreColorCodes") && !l.endsWith(" joined"))
				.collect(Collectors.joining("\n"));
	}

	@Test
	void enableWritesFilesAndKeepsAnEditedMessagesFile() throws IOException {
		run();
		File data = new File(dir, "plugins/MoreColorCodes");
		assertTrue(new File(data, "config.yml").isFile());
		// Written after the first enable; the second run must read this file rather than overwrite
		// it, so NoPerm replaces the denial text and '#z' colours the title in zebra stripes.
		Files.write(new File(data, "messages.yml").toPath(), "NoPerm: Ask first\nGUI:\n  Name: '#zPick'\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("[Ann] opens \"§fP§8i§fc§8k\"\n[Bob] Ask first",
				run("join Ann morecolorcodes.opengui", "chat Ann /color", "join Bob", "chat Bob /color"));
	}

	@Test
	void chatCodesFollowPermissionsAndAmpersandCancels() throws IOException {
		// Ann holds christmas and reset, so '#cyo ' alternates §2 and §4 over 'yo ' and '#r' gives
		// §r; Bob holds neither, so only the '#' signs go. A line with '&' is cancelled and Ann
		// gets the warning instead.
		assertEquals("<Ann> Hi §2y§4o§2 §rok\n<Bob> Hi cyo rok\n"
				+ "[Ann] §4You cant use any color codes with an & in them while using MoreColorCodes",
				run("join Ann morecolorcodes.christmas morecolorcodes.reset", "join Bob", "chat Ann Hi #cyo #rok",
						"chat Bob Hi #cyo #rok", "chat Ann a & b #c"));
	}

	@Test
	void codeListShowsPermittedSamplesThenUsage() throws IOException {
		String out = run("join Ann morecolorcodes.bee morecolorcodes.rainbow", "chat Ann /color help", "/color");
		assertTrue(out.startsWith("[Ann] §bAvailable Color Codes:\n[Ann] §b#b (Bee): §8E§6x§8a§6m§8p§6l§8e§6 §8T§6e§8x§6t\n"
				+ "[Ann] §b#w (Rainbow): §6E§cx§4a§dm§5p§1l§9e§2 §aT§ee§6x§ct\n[Ann] /color [help]\n[console] §bAvailable"), out);
		// The console holds every permission, so its list has a line for each code, five here.
		assertEquals(5, out.split("\\[console\\] §b#").length - 1);
		assertTrue(out.endsWith("\n[console] /color [help]"));
	}

	@Test
	void guiShowsHeldIconsAndNeedsOpenguiPermission() throws IOException {
		// Only held codes get icons, each in its own slot; Bob holds bee but not opengui, so he
		// gets the default denial.
		assertEquals("[Ann] opens \"§6C§co§4l§do§5r§1s\"\n  slot 1: HAY_BLOCK \"§fZ§8e§fb§8r§fa\"\n  slot 5: EGG \"§8B§6e§8e\"\n"
				+ "[Bob] You do not have permission to do that.",
				run("join Ann morecolorcodes.opengui morecolorcodes.zebra morecolorcodes.bee", "chat Ann /color",
						"join Bob morecolorcodes.bee", "chat Bob /color"));
	}

	@Test
	void pickedStyleAppliesToTheNextLineOnlyAndNoneCancels() throws IOException {
		String gui = "[Ann] opens \"§6C§co§4l§do§5r§1s\"\n  slot 4: WOOL \"§6R§ca§4i§dn§5b§1o§9w\"\n"
				+ "[Ann] Type your next message, or none to cancel.\n[Ann] closes \"§6C§co§4l§do§5r§1s\"\n";
		// Clicking empty slot 0 does nothing; the picked style colours only the next line, and a
		// later 'none' cancels that line.
		assertEquals(gui + "<Ann> §6h§ce§4l§dl§5o\n<Ann> hello\n" + gui + "[Ann] Your message was cancelled.\n<Ann> hi",
				run("join Ann morecolorcodes.opengui morecolorcodes.rainbow", "chat Ann /color", "click Ann 0", "click Ann 4",
						"chat Ann hello", "chat Ann hello", "chat Ann /color", "click Ann 4", "chat Ann none", "chat Ann hi"));
	}
}
