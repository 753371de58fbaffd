// Stand-in for the game's DataProvider: saves values as JSON through a codec.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public interface DataProvider
{
	CompletableFuture<?> run(CachedOutput output);

	String getName();

	static <T, E> CompletableFuture<?> saveAll(CachedOutput output, Codec<E> codec, Function<T, Path> pathProvider, Map<T, E> entries)
	{
		entries.forEach((key, value) -> saveStable(output, codec.encodeStart(value).getOrThrow(), pathProvider.apply(key)));
		return CompletableFuture.completedFuture(null);
	}

	static void saveStable(CachedOutput output, JsonElement json, Path path)
	{
		// Keeps insertion order; the game's saveStable sorts keys and records a hash.
		output.writeIfNeeded(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8));
	}
}
