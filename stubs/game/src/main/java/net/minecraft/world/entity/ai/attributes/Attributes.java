// Stand-in for the game's attributes that the mod reads.
package net.minecraft.world.entity.ai.attributes;

public class Attributes
{
	/**
	 * Plain strings in this stub; the game's attributes are registry holders.
	 */
	public static final String MAX_HEALTH = "minecraft:max_health";
	public static final String MAX_ABSORPTION = "minecraft:max_absorption";
}
