// Stand-in for the game's FileToIdConverter: finds assets/<namespace>/<prefix>/**<extension> in each pack.
package net.minecraft.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.server.packs.resources.ResourceManager;

public record FileToIdConverter(String prefix, String extension)
{
	public static FileToIdConverter json(String prefix)
	{
		return new FileToIdConverter(prefix + "/", ".json");
	}

	/**
	 * Ids are the file's namespace and its path under the prefix without the extension. A later
	 * pack's file replaces an earlier pack's of the same id.
	 */
	public Map<Identifier, Path> listMatchingResources(ResourceManager manager)
	{
		Map<Identifier, Path> found = new HashMap<>();
		for (Path assets : manager.packs())
		{
			if (!Files.isDirectory(assets))
				continue;

			try (Stream<Path> files = Files.walk(assets))
			{
				files.map(assets::relativize).filter(relative -> relative.getNameCount() > 1).forEach(relative ->
				{
					String path = relative.subpath(1, relative.getNameCount()).toString();
					// Keys are ids already here; the game's keys hold the full file path, and
					// fileToId strips the prefix and extension.
					if (path.startsWith(this.prefix) && path.endsWith(this.extension))
						found.put(Identifier.fromNamespaceAndPath(relative.getName(0).toString(), path.substring(this.prefix.length(), path.length() - this.extension.length())), assets.resolve(relative.toString()));
				});
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}

		return found;
	}
}
