// Stand-in for the game's AttributeInstance: its value.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance
{
	private final double value;

	public AttributeInstance(double value)
	{
		this.value = value;
	}

	public double getValue()
	{
		// A fixed value in this stub; the game's is the base value with its modifiers applied.
		return this.value;
	}
}
