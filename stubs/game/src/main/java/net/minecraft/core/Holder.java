// Stand-in for the game's Holder: a registry entry's key and the tags bound to it.
package net.minecraft.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T>
{
	ResourceKey<T> getKey();

	class Reference<T> implements Holder<T>
	{
		private final ResourceKey<T> key;
		private final Set<TagKey<T>> tags = new LinkedHashSet<>();

		public Reference(ResourceKey<T> key)
		{
			this.key = key;
		}

		public ResourceKey<T> key()
		{
			return this.key;
		}

		@Override
		public ResourceKey<T> getKey()
		{
			return this.key;
		}

		public Stream<TagKey<T>> tags()
		{
			return this.tags.stream();
		}

		public void bindTag(TagKey<T> tag)
		{
			this.tags.add(tag);
		}
	}
}
