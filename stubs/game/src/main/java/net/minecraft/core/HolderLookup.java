// Stand-in for the game's registry lookup, which the data run hands to its providers.
package net.minecraft.core;

public interface HolderLookup
{
	interface Provider
	{
	}
}
