// Stand-in for the game's data output: writes each file.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public interface CachedOutput
{
	CachedOutput NO_CACHE = (path, data) ->
	{
		try
		{
			Files.createDirectories(path.getParent());
			Files.write(path, data);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	};

	void writeIfNeeded(Path path, byte[] data);
}
