// Stand-in for the game's AbstractHorse: whether it is tamed.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class AbstractHorse extends LivingEntity
{
	public boolean tamed;

	public AbstractHorse(EntityType<?> type, float health, float maxHealth)
	{
		super(type, health, maxHealth);
	}

	public boolean isTamed()
	{
		// A plain field in this stub; the game reads taming from the horse's synced data flags.
		return this.tamed;
	}
}
