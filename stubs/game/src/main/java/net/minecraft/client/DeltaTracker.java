// Stand-in for the game's frame timer, which the host hands to HUD layers.
package net.minecraft.client;

/**
 * Empty here; the game's gives the frame's tick deltas.
 */
public interface DeltaTracker
{
}
