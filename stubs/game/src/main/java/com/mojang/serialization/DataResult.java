// Stand-in for Mojang's serialization library: a result, or an error message with an optional partial result.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R>
{
	private final R value;
	private final Supplier<String> error;

	private DataResult(R value, Supplier<String> error)
	{
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value)
	{
		return new DataResult<>(value, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message, R partial)
	{
		return new DataResult<>(partial, message);
	}

	public static <R> DataResult<R> error(Supplier<String> message)
	{
		return new DataResult<>(null, message);
	}

	public Optional<R> result()
	{
		return this.error == null ? Optional.of(this.value) : Optional.empty();
	}

	public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> function)
	{
		// An error drops its partial result here, and so does map; the library's keeps the partial
		// and passes it through the function.
		return this.error == null ? function.apply(this.value) : new DataResult<>(null, this.error);
	}

	public <U> DataResult<U> map(Function<? super R, ? extends U> function)
	{
		return this.flatMap(value -> success(function.apply(value)));
	}

	public R getOrThrow()
	{
		if (this.error != null)
			throw new IllegalStateException(this.error.get());

		return this.value;
	}
}
