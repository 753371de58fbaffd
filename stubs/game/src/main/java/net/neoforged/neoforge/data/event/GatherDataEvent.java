// Stand-in for NeoForge's data event: collects the data providers that the data run runs.
package net.neoforged.neoforge.data.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.Event;

public abstract class GatherDataEvent extends Event
{
	/**
	 * Providers are kept in this list, unlike NeoForge, which hands each to the event's data
	 * generator.
	 */
	public final List<DataProvider> providers = new ArrayList<>();
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> lookup;

	protected GatherDataEvent(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup)
	{
		this.output = output;
		this.lookup = lookup;
	}

	public <T extends DataProvider> T createProvider(Function<PackOutput, T> factory)
	{
		T provider = factory.apply(this.output);
		this.providers.add(provider);
		return provider;
	}

	public <T extends DataProvider> T createProvider(BiFunction<PackOutput, CompletableFuture<HolderLookup.Provider>, T> factory)
	{
		return this.createProvider(output -> factory.apply(output, this.lookup));
	}

	public static class Client extends GatherDataEvent
	{
		public Client(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup)
		{
			super(output, lookup);
		}
	}
}
