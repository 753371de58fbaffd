// Stand-in for the game's ResourceManager: the assets folder of each resource pack, lowest first.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public record ResourceManager(List<Path> packs)
{
	/**
	 * Each pack is a folder or a jar that holds assets/.
	 */
	public ResourceManager
	{
		packs = packs.stream().map(pack ->
		{
			try
			{
				return (Files.isDirectory(pack) ? pack : FileSystems.newFileSystem(pack).getPath("/")).resolve("assets");
			}
			catch (IOException e)
			{
				throw new UncheckedIOException(e);
			}
		}).toList();
	}
}
