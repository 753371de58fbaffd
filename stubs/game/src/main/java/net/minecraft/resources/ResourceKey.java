// Stand-in for the game's ResourceKey: an id within a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier location)
{
	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location)
	{
		return new ResourceKey<>(registry.location(), location);
	}
}
