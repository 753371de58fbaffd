// Stand-in for the game's Pig.
package net.minecraft.world.entity.animal.pig;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class Pig extends LivingEntity
{
	/**
	 * Takes health values, unlike the game's Pig, which takes a level.
	 */
	public Pig(EntityType<?> type, float health, float maxHealth)
	{
		super(type, health, maxHealth);
	}
}
