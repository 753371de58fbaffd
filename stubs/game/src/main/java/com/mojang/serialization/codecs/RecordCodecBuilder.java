// Stand-in for Mojang's serialization library: builds the map codec of a record from its fields.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter)
{
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder)
	{
		return builder.apply(new Instance<>()).codec();
	}

	private DataResult<F> decode(JsonObject object)
	{
		return this.codec.decoder().apply(object);
	}

	private DataResult<JsonObject> encode(O value, JsonObject object)
	{
		return this.codec.encoder().apply(this.getter.apply(value), object);
	}

	public interface Function3<T1, T2, T3, R>
	{
		R apply(T1 first, T2 second, T3 third);
	}

	public static final class Instance<O>
	{
		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second)
		{
			return new P2<>(first, second);
		}

		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second, RecordCodecBuilder<O, T3> third)
		{
			return new P3<>(first, second, third);
		}
	}

	public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second)
	{
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<T1, T2, O> function)
		{
			return new P3<>(this.first, this.second, MapCodec.unit(null).<O> forGetter(value -> null)).apply(instance, (a, b, unused) -> function.apply(a, b));
		}
	}

	public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> first, RecordCodecBuilder<O, T2> second, RecordCodecBuilder<O, T3> third)
	{
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<T1, T2, T3, O> function)
		{
			// Decoding stops at the first failing field; the library decodes every field and joins
			// all their errors into one message.
			MapCodec<O> codec = new MapCodec<>(object -> this.first.decode(object).flatMap(a -> this.second.decode(object).flatMap(b -> this.third.decode(object).map(c -> function.apply(a, b, c)))), (value, object) -> this.first.encode(value, object).flatMap(o -> this.second.encode(value, o)).flatMap(o -> this.third.encode(value, o)));
			return new RecordCodecBuilder<>(codec, value -> value);
		}
	}
}
