/*
 * Loads indicator sprites for entity types from JSON resources on each reload, and works out which
 * sprite a given entity type should show. apply sorts the loaded entries into direct entity-type
 * entries and tag entries, whose paths start with "tag/". It then stores both as immutable maps.
 * get merges a direct entry with the entries for the entity's tags, falling back to a heart sprite
 * built with no settings.
 */
package com.zalrovia.surrounding_indicators.client.data.manager;

import com.zalrovia.surrounding_indicators.client.data.IndicatorSprite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.gui.Gui;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.tags.TagKey;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.EntityType;

public class IndicatorSpriteManager extends SimpleJsonResourceReloadListener<IndicatorSprite>
{
	private static final FileToIdConverter ASSET_LISTER = FileToIdConverter.json("surrounding_indicators/indicator_sprite");
	/**
	 * Returned when neither a direct nor a tag entry applies, and used as the lookup default for a
	 * tag entry.
	 */
	private static final IndicatorSprite MISSING = IndicatorSprite.heart().build();

	public static final IndicatorSpriteManager INSTANCE = new IndicatorSpriteManager();

	/**
	 * Both maps are replaced only as finished immutable copies at the end of apply, so get never
	 * reads a partly built map.
	 */
	private Map<ResourceKey<EntityType<?>>, IndicatorSprite> data = Map.of();
	private Map<TagKey<EntityType<?>>, IndicatorSprite> tagData = Map.of();

	protected IndicatorSpriteManager()
	{
		super(IndicatorSprite.CODEC, ASSET_LISTER);
	}

	@Override
	protected void apply(Map<Identifier, IndicatorSprite> preparations, ResourceManager manager, ProfilerFiller profiler)
	{
		Map<ResourceKey<EntityType<?>>, IndicatorSprite> data = new HashMap<>();
		Map<TagKey<EntityType<?>>, IndicatorSprite> tagData = new HashMap<>();
		// An id such as "minecraft:tag/undead" becomes the entity-type tag "minecraft:undead", and
		// any other id becomes an entity-type key.
		String tagPrefix = "tag/";

		preparations.forEach((id, value) ->
		{
			if (id.getPath().startsWith(tagPrefix))
				tagData.putIfAbsent(TagKey.create(Registries.ENTITY_TYPE, id.withPath(id.getPath().replaceFirst(tagPrefix, ""))), value);
			else
				data.putIfAbsent(ResourceKey.create(Registries.ENTITY_TYPE, id), value);
		});

		this.data = Map.copyOf(data);
		this.tagData = Map.copyOf(tagData);
	}

	public IndicatorSprite get(EntityType<?> entity)
	{
		return get(entity.builtInRegistryHolder());
	}

	public IndicatorSprite get(Holder.Reference<EntityType<?>> holder)
	{
		// A direct Texture or None entry wins outright, while a direct Heart or a missing entry
		// goes on to consult tags.
		IndicatorSprite sprite = this.data.get(holder.key());

		if (sprite instanceof IndicatorSprite.Texture || sprite instanceof IndicatorSprite.None)
			return sprite;

		// Keeps only tags that have an entry, in the order holder.tags() yields them.
		List<IndicatorSprite> tagSprites = holder.tags().filter(this.tagData.keySet()::contains).map(e -> this.tagData.getOrDefault(e, MISSING)).toList();

		if (!tagSprites.isEmpty())
		{
			Optional<IndicatorSprite> texturedOption = tagSprites.stream().filter(s -> s instanceof IndicatorSprite.Texture).findFirst();

			// A tag texture is used only when there is no direct entry, so a direct heart keeps
			// the heart style.
			if (sprite == null && texturedOption.isPresent())
				return texturedOption.get();

			long heartCount = tagSprites.stream().filter(s -> s instanceof IndicatorSprite.Heart).count();

			// Strict majority: with 2 hearts among 4 tag sprites, 4 > 4 is false, so this falls
			// through to the first tag sprite.
			boolean treatAsHeart = sprite instanceof IndicatorSprite.Heart || (heartCount * 2L) > tagSprites.size();

			if (treatAsHeart)
			{
				Gui.HeartType tagType = null;
				Boolean tagHardcore = null;
				Boolean tagFlash = null;

				// Each heart field takes its value from the first tag heart that sets it.
				for (IndicatorSprite s : tagSprites)
				{
					if (s instanceof IndicatorSprite.Heart h)
					{
						if (tagType == null)
							tagType = h.type().orElse(null);

						if (tagHardcore == null)
							tagHardcore = h.isHardcore().orElse(null);

						if (tagFlash == null)
							tagFlash = h.isFlash().orElse(null);
					}
				}

				IndicatorSprite.Heart.Builder builder = IndicatorSprite.Heart.builder();

				// Direct heart fields override tag values one field at a time, and fields unset
				// everywhere stay unset on the builder.
				if (sprite instanceof IndicatorSprite.Heart heart)
				{
					Gui.HeartType finalType = heart.type().orElse(tagType);
					Boolean finalHardcore = heart.isHardcore().orElse(tagHardcore);
					Boolean finalFlash = heart.isFlash().orElse(tagFlash);

					if (finalType != null)
						builder.heartType(finalType);

					if (finalHardcore != null)
						builder.hardcore(finalHardcore);

					if (finalFlash != null)
						builder.flash(finalFlash);
				}
				else
				{
					if (tagType != null)
						builder.heartType(tagType);

					if (tagHardcore != null)
						builder.hardcore(tagHardcore);

					if (tagFlash != null)
						builder.flash(tagFlash);
				}

				return builder.build();
			}

			// Reached when there is neither a direct heart nor a heart majority, so the first tag
			// sprite is used unchanged.
			return tagSprites.getFirst();
		}

		// No tag matched, so the direct entry is used if there is one.
		return sprite != null ? sprite : MISSING;
	}
}
