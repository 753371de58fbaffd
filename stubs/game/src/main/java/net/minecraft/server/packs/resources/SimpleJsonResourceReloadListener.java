// Stand-in for the game's SimpleJsonResourceReloadListener: decodes the JSON files its lister finds and hands them to apply.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.FileToIdConverter;
import net.minecraft.resources.Identifier;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener<T>
{
	private final Codec<T> codec;
	private final FileToIdConverter lister;

	protected SimpleJsonResourceReloadListener(Codec<T> codec, FileToIdConverter lister)
	{
		this.codec = codec;
		this.lister = lister;
	}

	/**
	 * A file that fails to read or decode is logged and skipped.
	 */
	public void reload(ResourceManager manager)
	{
		Map<Identifier, T> values = new HashMap<>();
		for (Map.Entry<Identifier, Path> file : this.lister.listMatchingResources(manager).entrySet())
		{
			try (Reader reader = Files.newBufferedReader(file.getValue()))
			{
				values.put(file.getKey(), this.codec.parse(JsonParser.parseReader(reader)).getOrThrow());
			}
			catch (IOException | RuntimeException e)
			{
				System.err.println("Couldn't parse data file " + file.getKey() + " from " + file.getValue() + ": " + e.getMessage());
			}
		}

		// Applies at once with an empty profiler; the game's reads files off the main thread and
		// applies them later on it.
		this.apply(values, manager, new ProfilerFiller()
		{
		});
	}

	protected abstract void apply(Map<Identifier, T> preparations, ResourceManager manager, ProfilerFiller profiler);
}
