// Stand-in for Mojang's serialization library: a codec decodes from and encodes to Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Predicate;

public record Codec<A>(Function<JsonElement, DataResult<A>> decoder, Function<A, DataResult<JsonElement>> encoder)
{
	public static final Codec<String> STRING = primitive(JsonPrimitive::isString, JsonElement::getAsString, JsonPrimitive::new);
	public static final Codec<Boolean> BOOL = primitive(JsonPrimitive::isBoolean, JsonElement::getAsBoolean, JsonPrimitive::new);

	private static <A> Codec<A> primitive(Predicate<JsonPrimitive> is, Function<JsonElement, A> read, Function<A, JsonElement> write)
	{
		return new Codec<>(json -> json.isJsonPrimitive() && is.test(json.getAsJsonPrimitive()) ? DataResult.success(read.apply(json)) : DataResult.error(() -> "Wrong kind of value: " + json), value -> DataResult.success(write.apply(value)));
	}

	public DataResult<A> parse(JsonElement json)
	{
		return this.decoder.apply(json);
	}

	public DataResult<JsonElement> encodeStart(A value)
	{
		return this.encoder.apply(value);
	}

	public <S> Codec<S> flatXmap(Function<A, DataResult<S>> to, Function<S, DataResult<A>> from)
	{
		return new Codec<>(json -> this.parse(json).flatMap(to), value -> from.apply(value).flatMap(this::encodeStart));
	}

	/**
	 * A missing field decodes to empty and an empty value is not written; a field that is there
	 * but fails to decode fails the whole decode.
	 */
	public MapCodec<Optional<A>> optionalFieldOf(String name)
	{
		return new MapCodec<>(object -> object.has(name) ? this.parse(object.get(name)).map(Optional::of) : DataResult.success(Optional.empty()), (value, object) -> value.isEmpty() ? DataResult.success(object) : this.encodeStart(value.get()).map(json ->
		{
			object.add(name, json);
			return object;
		}));
	}

	/**
	 * The type's name stands in the field typeKey, and the rest of the same object comes from
	 * that type's map codec.
	 */
	@SuppressWarnings("unchecked")
	public <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec)
	{
		return new Codec<>(json ->
		{
			if (!json.isJsonObject() || !json.getAsJsonObject().has(typeKey))
				return DataResult.error(() -> "No " + typeKey + " in " + json);

			return this.parse(json.getAsJsonObject().get(typeKey)).flatMap(key -> ((MapCodec<E>) codec.apply(key)).decoder().apply(json.getAsJsonObject()));
		}, value ->
		{
			A key = type.apply(value);
			return this.encodeStart(key).flatMap(json ->
			{
				JsonObject object = new JsonObject();
				object.add(typeKey, json);
				return ((MapCodec<E>) codec.apply(key)).encoder().apply(value, object).map(o -> o);
			});
		});
	}
}
