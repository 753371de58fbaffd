/*
 * Data generator that writes one JSON file per entity type and per entity type tag, each holding
 * an IndicatorSprite encoded with IndicatorSprite.CODEC, into the resource pack output. run waits
 * for the registry lookup, fills a fresh Data through register, then saves the key map under the
 * ID folder and the tag map under its "tag" subfolder, completing when both saves do. Data keeps
 * the first sprite given for a key or tag; later ones for the same key are dropped.
 */
package com.zalrovia.surrounding_indicators.client.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.Gui;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.Tags;

public class IndicatorSpriteProvider implements DataProvider
{
	public static final String ID = "surrounding_indicators/indicator_sprite";
	public static final String TAG = "tag";

	private final PackOutput.PathProvider pathProvider;
	private final PackOutput.PathProvider tagPathProvider;
	final CompletableFuture<HolderLookup.Provider> lookup;

	public IndicatorSpriteProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup)
	{
		this.pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, ID);
		// Tags get their own folder so a tag and an entity with the same identifier write to
		// different files.
		this.tagPathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, ID + "/" + TAG);
		this.lookup = lookup;
	}

	public void register(Data data, HolderLookup.Provider registries)
	{
		// None entries encode as {"type":"none"}; Heart entries leave unset fields out, so
		// shrumpton's file has heart_type and is_hardcore but no is_flash.
		data.register(skies("armored_maw_segment"), IndicatorSprite.None.get());
		data.register(skies("supporter_pet"), IndicatorSprite.None.get());
		data.register(skies("ent_wall"), IndicatorSprite.None.get());
		data.register(skies("infester_clone"), IndicatorSprite.None.get());
		data.register(skies("shrumpton"), IndicatorSprite.Heart.builder().heartType(Gui.HeartType.FROZEN).hardcore().build());

		data.register(modded("conjurer_illager", "conjurer"), IndicatorSprite.Heart.builder().hardcore().build());
		data.register(modded("farlanders", "titan"), IndicatorSprite.Heart.builder().hardcore().build());

		// Records are immutable, so one instance is shared by each entry in the group.
		var hardcoreHeart = IndicatorSprite.Heart.builder().hardcore().build();
		data.register(Tags.EntityTypes.BOSSES, hardcoreHeart);
		data.register(EntityType.GIANT, hardcoreHeart);
		data.register(EntityType.ELDER_GUARDIAN, hardcoreHeart);
		data.register(EntityType.WARDEN, hardcoreHeart);
		data.register(EntityType.RAVAGER, hardcoreHeart);
		data.register(skies("infester"), hardcoreHeart);
		data.register(modded("good_nights_sleep", "herobrine"), hardcoreHeart);

		var flashHeart = IndicatorSprite.Heart.builder().flash().build();
		data.register(EntityTypeTags.ILLAGER, flashHeart);
		data.register(EntityTypeTags.RAIDERS, flashHeart);
		data.register(EntityType.VEX, flashHeart);

		var poisonHeart = IndicatorSprite.Heart.builder().heartType(Gui.HeartType.POISIONED).build();
		data.register(EntityType.HUSK, poisonHeart);
		data.register(EntityType.PARCHED, poisonHeart);
		data.register(EntityType.CAVE_SPIDER, poisonHeart);
		data.register(skies("venom_spider"), poisonHeart);
		data.register(skies("arachnarch"), poisonHeart);

		var witherHeart = IndicatorSprite.Heart.builder().heartType(Gui.HeartType.WITHERED).build();
		data.register(EntityType.WITHER_SKELETON, witherHeart);
		data.register(EntityType.WITHER, witherHeart);
		data.register(modded("good_nights_sleep", "tormenter"), witherHeart);

		var frozenHeart = IndicatorSprite.Heart.builder().heartType(Gui.HeartType.FROZEN).build();
		data.register(EntityType.STRAY, frozenHeart);
		data.register(skies("armored_frost_spirit"), frozenHeart);
		data.register(skies("crynocerous"), frozenHeart);
		data.register(skies("shrumpty"), frozenHeart);

		// These identifiers are written into the file as given; nothing here checks that the
		// sprites exist.
		var natureHeartFull = Identifier.fromNamespaceAndPath("blue_skies", "hud/heart/nature_full");
		var natureHeartHalf = Identifier.fromNamespaceAndPath("blue_skies", "hud/heart/nature_half");
		var natureHeart = IndicatorSprite.Texture.builder().full(natureHeartFull).half(natureHeartHalf).build();
		data.register(TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("blue_skies", "nature")), natureHeart);
	}

	/**
	 * Builds the key from names alone with no registry lookup, so entries for other mods' entities
	 * can be generated without those mods present.
	 */
	private static final ResourceKey<EntityType<?>> modded(String modid, String key)
	{
		return ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath(modid, key));
	}

	private static final ResourceKey<EntityType<?>> skies(String key)
	{
		return modded("blue_skies", key);
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache)
	{
		return this.lookup.thenCompose(registries ->
		{
			Data data = new Data();
			this.register(data, registries);

			// Key entries are placed by the key's identifier and tag entries by the tag's location
			// under the tag folder; the returned future completes once both saves finish.
			return CompletableFuture.allOf(DataProvider.saveAll(cache, IndicatorSprite.CODEC, this.pathProvider::json, data.values), DataProvider.saveAll(cache, IndicatorSprite.CODEC, tag -> this.tagPathProvider.json(tag.location()), data.tags));
		});
	}

	protected static class Data
	{
		/**
		 * Separate maps because entity keys and tags are written to separate folders.
		 */
		Map<ResourceKey<EntityType<?>>, IndicatorSprite> values = new HashMap<>();
		Map<TagKey<EntityType<?>>, IndicatorSprite> tags = new HashMap<>();

		public void register(EntityType<?> type, IndicatorSprite sprite)
		{
			// Vanilla entity types reach their key through the built-in registry holder, then fall
			// through to the key overload.
			this.register(type.builtInRegistryHolder(), sprite);
		}

		public void register(Holder<EntityType<?>> holder, IndicatorSprite sprite)
		{
			this.register(holder.getKey(), sprite);
		}

		public void register(ResourceKey<EntityType<?>> key, IndicatorSprite sprite)
		{
			// putIfAbsent makes the first registration win: registering a key twice keeps the
			// earlier sprite and ignores the second without any error.
			this.values.putIfAbsent(key, sprite);
		}

		public void register(TagKey<EntityType<?>> tag, IndicatorSprite sprite)
		{
			this.tags.putIfAbsent(tag, sprite);
		}
	}

	@Override
	public String getName()
	{
		// Reported as the provider's name, matching the output folder.
		return ID;
	}
}
