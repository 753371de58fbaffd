// Stand-in for the game's Entity: its type and position.
package net.minecraft.world.entity;

public class Entity
{
	private final EntityType<?> type;
	public double x;
	public double y;
	public double z;

	public Entity(EntityType<?> type)
	{
		this.type = type;
	}

	public EntityType<?> getType()
	{
		return this.type;
	}

	public float distanceTo(Entity other)
	{
		// Uses doubles; the game's squares float differences.
		return (float) Math.sqrt((this.x - other.x) * (this.x - other.x) + (this.y - other.y) * (this.y - other.y) + (this.z - other.z) * (this.z - other.z));
	}
}
