/*
 * Runs Launcher end to end against the mod: once as a data run into a temporary folder, checking
 * the sprite and language files it writes, and then as client runs whose HUD drawing is printed
 * one line per blit. Client runs take config options, packs and entities as arguments, and the
 * printed lines are grouped by row and sprite so that each assertion counts the hearts in a row.
 */
package com.zalrovia.surrounding_indicators;

import static com.zalrovia.surrounding_indicators.client.data.IndicatorSprite.heart;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrovia.surrounding_indicators.client.data.IndicatorSprite;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.client.gui.Gui.HeartType;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SurroundingIndicatorsTest
{
	private static final String HEART = "minecraft:hud/heart/";
	private static final String CONTAINER = HEART + "container_full";

	private static IndicatorSprite read(Path out, String namespace, String path) throws Exception
	{
		// Reads a written sprite back through the same codec; getOrThrow fails the test if it
		// doesn't decode.
		return IndicatorSprite.CODEC.parse(JsonParser.parseString(Files.readString(out.resolve("assets/" + namespace + "/surrounding_indicators/indicator_sprite/" + path + ".json")))).getOrThrow();
	}

	@Test
	void dataRunWritesSpriteAndLanguageFiles(@TempDir Path out) throws Exception
	{
		Launcher.main(new String[] {"data", SurroundingIndicators.class.getName(), out.toString()});

		assertEquals(heart().heartType(HeartType.WITHERED).build(), read(out, "minecraft", "wither"));
		assertEquals(heart().heartType(HeartType.POISIONED).build(), read(out, "minecraft", "husk"));
		// Tag sprites live under a tag/ folder of the tag's namespace, so c:bosses is read from
		// c's tag/bosses.
		assertEquals(heart().hardcore().build(), read(out, "c", "tag/bosses"));
		assertEquals(IndicatorSprite.texture().sprites(Identifier.parse("blue_skies:hud/heart/nature_full"), Identifier.parse("blue_skies:hud/heart/nature_half")).build(), read(out, "blue_skies", "tag/nature"));
		JsonObject lang = JsonParser.parseString(Files.readString(out.resolve("assets/surrounding_indicators/lang/en_us.json"))).getAsJsonObject();
		// The key the config built; the lang file also needs a tooltip entry under it.
		String key = SIConfig.INDICATOR_DISTANCE.translationKey;
		assertEquals("Indicator Distance", lang.get(key).getAsString());
		assertTrue(lang.has(key + ".tooltip"));
		assertEquals("General", lang.get("surrounding_indicators.configuration.general").getAsString());
		assertEquals("Positions", lang.get("surrounding_indicators.configuration.positions").getAsString());
	}

	private static List<String> draw(String args) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Blits are printed to System.out, so output is captured here and restored in the finally
		// even if the run throws.
		System.setOut(new PrintStream(printed));
		try
		{
			// The arguments are split on spaces, so each entity, option or pack must be one word
			// without spaces.
			Launcher.main(("client " + SurroundingIndicators.class.getName() + " " + args).split(" "));
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString().lines().toList();
	}

	// The sprites drawn in each row, by the row's y.
	private static Map<Integer, Map<String, Long>> rows(List<String> lines)
	{
		// A line reads like "blit SPRITE X Y WxH of WxH at U,V", so field 3 is the row's y and
		// field 1 is the sprite; TreeMap keeps rows in order of y.
		return lines.stream().map(line -> line.split(" ")).collect(Collectors.groupingBy(blit -> Integer.parseInt(blit[3]), TreeMap::new, Collectors.groupingBy(blit -> blit[1], Collectors.counting())));
	}

	@Test
	void drawsTheNearestEntitiesHearts() throws Exception
	{
		// The leading space separates the first entity from the option before it. Distances: husk
		// 1, zombie 2, wither_skeleton 3, horse 4, skeleton 17.
		String entities = " minecraft:zombie,13,20,distance=2 minecraft:wither_skeleton,13,20,distance=3 minecraft:horse,7,20,distance=4,tamed minecraft:husk,7,20,distance=1 minecraft:skeleton,20,20,distance=17";
		List<String> lines = draw("max_indicators_displayed=5" + entities);
		Map<Integer, Map<String, Long>> rows = rows(lines);

		// Nearest first, each below the last; the skeleton is beyond indicator_distance.
		assertEquals(Set.of(12, 22, 32, 42), rows.keySet());
		// The husk at 7 of 20 health: ten containers, then three full poisoned hearts and a half,
		// since 7 is 3.5 hearts.
		assertEquals(Map.of(CONTAINER, 10L, HEART + "poisoned_full", 3L, HEART + "poisoned_half", 1L), rows.get(12));
		assertEquals(Map.of(CONTAINER, 10L, HEART + "full", 6L, HEART + "half", 1L), rows.get(22));
		assertEquals(Map.of(CONTAINER, 10L, HEART + "withered_full", 6L, HEART + "withered_half", 1L), rows.get(32));
		// The horse's 7 health gives four vehicle_full blits; the fourth, at x 29 (5 plus three
		// steps of 8), is cropped to 5 of 9 pixels.
		assertEquals(Map.of(CONTAINER, 10L, HEART + "vehicle_full", 4L), rows.get(42));
		assertTrue(lines.contains("blit " + HEART + "vehicle_full 29 42 5x9 of 9x9 at 0,0"));
		// A cap of 1 leaves only the husk's row.
		assertEquals(Set.of(12), rows(draw("max_indicators_displayed=1" + entities)).keySet());
	}

	/**
	 * Absorption of 4 is two hearts, drawn with their own two containers on a second row at y 22.
	 * For the boss, only the row at y 12 is checked: 20 health gives ten hardcore hearts.
	 */
	@Test
	void drawsAbsorptionTexturesAndBosses(@TempDir Path pack) throws Exception
	{
		// Only the hearts beyond health absorb.
		assertEquals(Map.of(12, Map.of(CONTAINER, 10L, HEART + "full", 10L), 22, Map.of(CONTAINER, 2L, HEART + "absorbing_full", 2L)), rows(draw("minecraft:zombie,20,20,absorption=4")));

		// A resource pack's texture; without a half sprite the full one is cropped.
		Path file = pack.resolve("assets/minecraft/surrounding_indicators/indicator_sprite/zombie.json");
		Files.createDirectories(file.getParent());
		Files.writeString(file, "{\"type\": \"textured\", \"full_sprite\": \"test:full\"}");
		List<String> lines = draw("pack=" + pack + " minecraft:zombie,3,20");
		// Hearts start at x 5 and step by 8; 3 health is one full heart and a half, and the half
		// is cropped to 5 of 9 pixels.
		assertTrue(lines.containsAll(List.of("blit test:full 5 12 9x9 of 9x9 at 0,0", "blit test:full 13 12 5x9 of 9x9 at 0,0")));

		// A boss whose own sprite is none keeps the default heart, in its hardcore variant.
		assertEquals(Map.of(CONTAINER, 10L, HEART + "hardcore_full", 10L), rows(draw("blue_skies:ent_wall,20,20,tag=c:bosses")).get(12));
	}
}
