// Stand-in for Mojang's serialization library: a codec for some of the fields of a JsonObject.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiFunction;
import java.util.function.Function;

public record MapCodec<A>(Function<JsonObject, DataResult<A>> decoder, BiFunction<A, JsonObject, DataResult<JsonObject>> encoder)
{
	public static <A> MapCodec<A> unit(A value)
	{
		return new MapCodec<>(object -> DataResult.success(value), (unused, object) -> DataResult.success(object));
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter)
	{
		return new RecordCodecBuilder<>(this, getter);
	}
}
