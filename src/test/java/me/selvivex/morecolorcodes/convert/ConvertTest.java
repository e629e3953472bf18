/*
 * Checks Convert's per-letter colourings and how convert splits text at '#' codes; a null player
 * gets every code, one without permissions gets none.
 */
package me.selvivex.morecolorcodes.convert;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ConvertTest {

	Convert con = new Convert();

	@Test
	void colouringsStartAndWrapAtTheirCycle() {
		assertEquals("§2a§4b§2c", con.convertChristmas("abc"));
		assertEquals("§8a§6b§8c", con.convertBee("abc"));
		assertEquals("§fa§8b§fc", con.convertZebra("abc"));
		assertEquals("§2a§6b§9c§4d§2e", con.convertRubiks("abcde"));
		// Eleven letters wrap the ten-colour rainbow cycle back to §6 on k.
		assertEquals("§6a§cb§4c§dd§5e§1f§9g§2h§ai§ej§6k", con.convertRainbow("abcdefghijk"));
		assertEquals("", con.convertChristmas("") + con.convertBee("") + con.convertZebra("") + con.convertRubiks("") + con.convertRainbow(""));
	}

	@Test
	void convertSegments() {
		assertEquals("a §fb§8c", con.convert("a #zbc", null));
		// Codes ignore case, and each '#' starts a new segment whose colour cycle restarts.
		assertEquals("§fb§8c", con.convert("#Zb#Bc", null));
		// An unknown code letter stays as plain text, as does a code the player may not use.
		assertEquals("axb", con.convert("a#xb", null));
		assertEquals("a§rb", con.convert("a##rb", null));
		assertEquals("a", con.convert("a#", null));
		Player none = new Player("Ann", Collections.<String>emptyList(), null);
		assertEquals("kb", con.convert("#kb", none));
		assertEquals("§2b", con.convert("#kb", null));
	}
}
