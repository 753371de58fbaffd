// Stand-in for the game's client level: the entities in it.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.world.entity.Entity;

public record ClientLevel(List<Entity> entitiesForRendering)
{
}
