// Stand-in for NeoForge's LanguageProvider: writes assets/<modid>/lang/<locale>.json with every key added.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;

public abstract class LanguageProvider implements DataProvider
{
	private final Map<String, String> data = new TreeMap<>();
	private final PackOutput output;
	private final String modid;
	private final String locale;

	public LanguageProvider(PackOutput output, String modid, String locale)
	{
		this.output = output;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public CompletableFuture<?> run(CachedOutput cache)
	{
		this.addTranslations();
		JsonObject json = new JsonObject();
		this.data.forEach(json::addProperty);
		DataProvider.saveStable(cache, json, this.output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang").json(Identifier.fromNamespaceAndPath(this.modid, this.locale)));
		return CompletableFuture.completedFuture(null);
	}

	@Override
	public String getName()
	{
		return "Languages: " + this.locale;
	}

	public void add(String key, String value)
	{
		// A repeated key replaces the earlier value in this stub; NeoForge throws on a duplicate
		// key.
		this.data.put(key, value);
	}
}
