// Stand-in for the game's Registry: only names the type of a registry's key.
package net.minecraft.core;

public interface Registry<T>
{
}
