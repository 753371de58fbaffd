// Stand-in for the game's Identifier: "namespace:path", namespace minecraft when none is written.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public record Identifier(String namespace, String path)
{
	public static final Codec<Identifier> CODEC = Codec.STRING.flatXmap(id -> id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? DataResult.success(parse(id)) : DataResult.error(() -> "Not a valid identifier: " + id), id -> DataResult.success(id.toString()));

	public static Identifier fromNamespaceAndPath(String namespace, String path)
	{
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path)
	{
		return new Identifier("minecraft", path);
	}

	/**
	 * No check here; the game's throws on characters outside its allowed set.
	 */
	public static Identifier parse(String id)
	{
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}

	public String getPath()
	{
		return this.path;
	}

	public Identifier withPath(String path)
	{
		return new Identifier(this.namespace, path);
	}

	@Override
	public String toString()
	{
		return this.namespace + ":" + this.path;
	}
}
