// Stand-in for the game's profiler, which the host hands to reload listeners.
package net.minecraft.util.profiling;

public interface ProfilerFiller
{
}
