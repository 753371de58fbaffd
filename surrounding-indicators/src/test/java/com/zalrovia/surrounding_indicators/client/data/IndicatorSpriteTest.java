/*
 * Tests IndicatorSprite's codec and how IndicatorSpriteManager picks the sprite for an entity
 * type. The first test round-trips each sprite form and checks that heart type names are read
 * leniently. The second test writes sprite files into a temporary pack, reloads the shared manager
 * from it and resolves types that carry various tags.
 */
package com.zalrovia.surrounding_indicators.client.data;

import static com.zalrovia.surrounding_indicators.client.data.IndicatorSprite.CODEC;
import static com.zalrovia.surrounding_indicators.client.data.IndicatorSprite.heart;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zalrovia.surrounding_indicators.client.data.manager.IndicatorSpriteManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.Gui.HeartType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IndicatorSpriteTest
{
	private static JsonElement json(String text)
	{
		// Lets the tests write JSON with single quotes.
		return JsonParser.parseString(text.replace('\'', '"'));
	}

	private static IndicatorSprite heartNamed(String name)
	{
		return CODEC.parse(json("{'type':'vanilla_heart','heart_type':'" + name + "'}")).getOrThrow();
	}

	@Test
	void readsAndWritesEachType()
	{
		// Each form must re-encode to exactly its input: fields left out stay out, and given ones,
		// even is_flash false, are written back.
		for (String text : List.of("{'type':'none'}", "{'type':'textured','full_sprite':'blue_skies:hud/heart/nature_full','half_sprite':'minecraft:half'}", "{'type':'vanilla_heart','heart_type':'withered','is_hardcore':true,'is_flash':false}", "{'type':'vanilla_heart'}"))
			assertEquals(json(text), CODEC.encodeStart(CODEC.parse(json(text)).getOrThrow()).getOrThrow());

		assertEquals(IndicatorSprite.None.get(), CODEC.parse(json("{'type':'none'}")).getOrThrow());
		// Heart type names match regardless of case: Frozen reads as FROZEN.
		assertEquals(heart().heartType(HeartType.FROZEN).build(), heartNamed("Frozen"));
		// Both POISONED and Poisioned read as the same type, which is written back as poisoned.
		for (String poisoned : List.of("POISONED", "Poisioned"))
			assertEquals(json("{'type':'vanilla_heart','heart_type':'poisoned'}"), CODEC.encodeStart(heartNamed(poisoned)).getOrThrow());

		Locale locale = Locale.getDefault();
		// With the Turkish locale, lower-casing WITHERED by the default locale gives a dotless ı,
		// so this checks that the name is written independently of the locale.
		Locale.setDefault(Locale.forLanguageTag("tr"));
		try
		{
			assertEquals(json("{'type':'vanilla_heart','heart_type':'withered'}"), CODEC.encodeStart(heartNamed("withered")).getOrThrow());
		}
		finally
		{
			Locale.setDefault(locale);
		}

		// An unknown heart type or sprite type fails to decode instead of falling back.
		assertTrue(CODEC.parse(json("{'type':'vanilla_heart','heart_type':'golden'}")).result().isEmpty());
		assertTrue(CODEC.parse(json("{'type':'sparkly'}")).result().isEmpty());
	}

	private static void write(Path pack, String id, String text) throws IOException
	{
		Identifier location = Identifier.parse(id);
		// Files go under assets/<namespace>/surrounding_indicators/indicator_sprite/<path>.json,
		// where the manager reads them.
		Path file = pack.resolve("assets/" + location.namespace() + "/surrounding_indicators/indicator_sprite/" + location.getPath() + ".json");
		Files.createDirectories(file.getParent());
		Files.writeString(file, text.replace('\'', '"'));
	}

	private static IndicatorSprite get(String id, String... tags)
	{
		EntityType<?> type = EntityType.of(id);
		// Tags are bound to the type's holder before asking, because the manager resolves a sprite
		// through the type's tags.
		for (String tag : tags)
			type.builtInRegistryHolder().bindTag(TagKey.create(Registries.ENTITY_TYPE, Identifier.parse(tag)));

		return IndicatorSpriteManager.INSTANCE.get(type);
	}

	@Test
	void resolvesAnEntityTypesSprite(@TempDir Path pack) throws IOException
	{
		write(pack, "test:own_texture", "{'type':'textured','full_sprite':'test:full'}");
		write(pack, "test:own_none", "{'type':'none'}");
		write(pack, "test:own_heart", "{'type':'vanilla_heart','heart_type':'frozen','is_flash':true}");
		write(pack, "test:broken", "{'type':'vanilla_heart','heart_type':'golden'}");
		write(pack, "test:tag/withered", "{'type':'vanilla_heart','heart_type':'withered'}");
		write(pack, "test:tag/hardcore", "{'type':'vanilla_heart','is_hardcore':true,'is_flash':false}");
		write(pack, "test:tag/textured", "{'type':'textured','half_sprite':'test:half'}");
		write(pack, "test:tag/none", "{'type':'none'}");
		// Reloads the shared manager from this pack only; a tag test:x is looked up in the file
		// test:tag/x.
		IndicatorSpriteManager.INSTANCE.reload(new ResourceManager(List.of(pack)));

		// An entity's own texture or none wins over its tags; its own heart merges with theirs.
		assertEquals(IndicatorSprite.texture().full(Identifier.parse("test:full")).build(), get("test:own_texture", "test:withered"));
		assertEquals(IndicatorSprite.None.get(), get("test:own_none", "test:withered"));
		// The heart's own type and flash win; hardcore comes from test:hardcore, and
		// test:withered's type is overridden.
		assertEquals(heart().heartType(HeartType.FROZEN).hardcore().flash().build(), get("test:own_heart", "test:withered", "test:hardcore"));
		// With none of its own: a tag texture, then a strict majority of tag hearts, then the first tag sprite.
		assertEquals(IndicatorSprite.texture().half(Identifier.parse("test:half")).build(), get("test:tagged_texture", "test:withered", "test:textured"));
		// Two of three tags are hearts, a strict majority, so withered's type merges with
		// hardcore's flags, including its explicit flash false.
		assertEquals(heart().heartType(HeartType.WITHERED).hardcore().flash(false).build(), get("test:majority", "test:withered", "test:hardcore", "test:none"));
		// One heart of two is no strict majority, so the first tag's sprite, none, is used.
		assertEquals(IndicatorSprite.None.get(), get("test:even", "test:none", "test:withered"));
		// Nothing found, or a file that failed to decode, falls back to a plain heart.
		assertEquals(heart().build(), get("test:plain"));
		// test:broken has a file, but golden fails to decode, so it counts as nothing found.
		assertEquals(heart().build(), get("test:broken"));
	}
}
