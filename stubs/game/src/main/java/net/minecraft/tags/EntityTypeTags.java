// Stand-in for the game's entity type tags that the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public class EntityTypeTags
{
	public static final TagKey<EntityType<?>> ILLAGER = create("illager");
	public static final TagKey<EntityType<?>> RAIDERS = create("raiders");
	public static final TagKey<EntityType<?>> CAN_EQUIP_SADDLE = create("can_equip_saddle");
	public static final TagKey<EntityType<?>> CAN_EQUIP_HARNESS = create("can_equip_harness");

	private static TagKey<EntityType<?>> create(String name)
	{
		return TagKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace(name));
	}
}
