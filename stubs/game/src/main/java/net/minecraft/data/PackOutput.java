// Stand-in for the game's PackOutput: where the data run writes each kind of file.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public record PackOutput(Path outputFolder)
{
	public PathProvider createPathProvider(Target target, String kind)
	{
		// Ignores the target; the game's picks the folder from it.
		return new PathProvider(this.outputFolder.resolve("assets"), kind);
	}

	public enum Target
	{
		RESOURCE_PACK
	}

	/**
	 * Puts a file at <namespace>/<kind>/<path>.json under the pack's folder.
	 */
	public record PathProvider(Path root, String kind)
	{
		public Path json(Identifier id)
		{
			return this.root.resolve(id.namespace()).resolve(this.kind).resolve(id.getPath() + ".json");
		}

		public Path json(ResourceKey<?> key)
		{
			return this.json(key.location());
		}
	}
}
