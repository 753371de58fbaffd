// Stand-in for the game's EntityType: a type's built-in holder, with the vanilla tags that the mod names bound to it.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class EntityType<T>
{
	private static final Map<Identifier, EntityType<?>> TYPES = new HashMap<>();
	// Each tag, then the vanilla types it holds.
	private static final List<List<String>> VANILLA_TAGS = List.of(List.of("c:bosses", "wither", "ender_dragon"), List.of("illager", "evoker", "illusioner", "pillager", "vindicator"), List.of("raiders", "evoker", "illusioner", "pillager", "ravager", "vindicator", "witch"), List.of("can_equip_saddle", "horse", "donkey", "mule", "skeleton_horse", "zombie_horse", "camel", "pig", "strider"), List.of("can_equip_harness", "happy_ghast"));

	public static final EntityType<?> GIANT = of("giant");
	public static final EntityType<?> ELDER_GUARDIAN = of("elder_guardian");
	public static final EntityType<?> WARDEN = of("warden");
	public static final EntityType<?> RAVAGER = of("ravager");
	public static final EntityType<?> VEX = of("vex");
	public static final EntityType<?> HUSK = of("husk");
	public static final EntityType<?> PARCHED = of("parched");
	public static final EntityType<?> CAVE_SPIDER = of("cave_spider");
	public static final EntityType<?> WITHER_SKELETON = of("wither_skeleton");
	public static final EntityType<?> WITHER = of("wither");
	public static final EntityType<?> STRAY = of("stray");

	private final Holder.Reference<EntityType<?>> holder;

	private EntityType(Identifier id)
	{
		this.holder = new Holder.Reference<>(ResourceKey.create(Registries.ENTITY_TYPE, id));
		// Tags come from the fixed list when a type is made; the game binds a type's tags from the
		// tag files each time data loads.
		for (List<String> tag : VANILLA_TAGS)
			if (id.namespace().equals("minecraft") && tag.subList(1, tag.size()).contains(id.getPath()))
				this.holder.bindTag(TagKey.create(Registries.ENTITY_TYPE, Identifier.parse(tag.getFirst())));
	}

	/**
	 * The type of the given id, made on first use, so another mod's entity has one too.
	 */
	public static EntityType<?> of(String id)
	{
		return TYPES.computeIfAbsent(Identifier.parse(id), EntityType::new);
	}

	public Holder.Reference<EntityType<?>> builtInRegistryHolder()
	{
		return this.holder;
	}
}
