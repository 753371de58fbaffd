// Stand-in for the game's LivingEntity: health, absorption and the attributes that the mod reads.
package net.minecraft.world.entity;

import java.util.Map;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LivingEntity extends Entity
{
	private final float health;
	public float absorption;
	private final Map<String, AttributeInstance> attributes;

	public LivingEntity(EntityType<?> type, float health, float maxHealth)
	{
		super(type);
		this.health = health;
		this.attributes = Map.of(Attributes.MAX_HEALTH, new AttributeInstance(maxHealth));
	}

	public float getHealth()
	{
		return this.health;
	}

	public float getAbsorptionAmount()
	{
		return this.absorption;
	}

	public AttributeInstance getAttribute(String attribute)
	{
		// An absorption effect raises the maximum absorption by the amount that it grants.
		return attribute.equals(Attributes.MAX_ABSORPTION) ? new AttributeInstance(this.absorption) : this.attributes.get(attribute);
	}

	public boolean isFullyFrozen()
	{
		// Always false in this stub; in the game it is true once the entity's frozen ticks reach
		// the freezing threshold.
		return false;
	}

	public boolean is(TagKey<EntityType<?>> tag)
	{
		return this.getType().builtInRegistryHolder().tags().anyMatch(tag::equals);
	}
}
