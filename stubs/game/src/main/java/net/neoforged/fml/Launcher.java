// Stand-in for the mod loader and the game's start: builds the mod bus, constructs the @Mod class,
// posts its events and runs what it registered.
package net.neoforged.fml;

import java.lang.reflect.Constructor;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.pig.Pig;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class Launcher
{
	private static final Set<String> HORSES = Set.of("minecraft:horse", "minecraft:donkey", "minecraft:mule", "minecraft:skeleton_horse", "minecraft:zombie_horse", "minecraft:camel", "minecraft:llama");

	/**
	 * data MOD_CLASS OUTPUT_FOLDER
	 * client MOD_CLASS [OPTION=VALUE | pack=FOLDER_OR_JAR | TYPE,HEALTH,MAX_HEALTH[,distance=D][,absorption=A][,tamed][,tag=TAG]]...
	 */
	public static void main(String[] args) throws Exception
	{
		// The game ships a logging backend; the stand-in logs through log4j's simple logger.
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		IEventBus modBus = BusBuilder.builder().build();
		ModContainer container = new ModContainer();
		Class<?> modClass = Class.forName(args[1]);
		if (!modClass.isAnnotationPresent(Mod.class))
			throw new IllegalArgumentException(modClass + " is not a @Mod class");

		Constructor<?> constructor = modClass.getConstructors()[0];
		// Every parameter that is not IEventBus gets the container; NeoForge can also inject a
		// Dist.
		constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? modBus : container).toArray());

		if (args[0].equals("data"))
		{
			GatherDataEvent event = modBus.post(new GatherDataEvent.Client(new PackOutput(Path.of(args[2])), CompletableFuture.completedFuture(new HolderLookup.Provider()
			{
			})));
			CompletableFuture.allOf(event.providers.stream().map(provider -> provider.run(CachedOutput.NO_CACHE)).toArray(CompletableFuture[]::new)).join();
			return;
		}

		AddClientReloadListenersEvent listeners = modBus.post(new AddClientReloadListenersEvent());
		RegisterGuiLayersEvent layers = modBus.post(new RegisterGuiLayersEvent());
		ModConfigSpec config = container.configs.get(ModConfig.Type.CLIENT);
		// Options start at their defaults here; NeoForge reads them from the config file.
		config.values().values().forEach(value -> value.set(value.defaultValue));

		// The mod's own jar or classes are the lowest pack, as in the game.
		List<Path> packs = new ArrayList<>(List.of(Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI())));
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.player = new LivingEntity(EntityType.of("player"), 20, 20);
		List<Entity> entities = new ArrayList<>(List.of(minecraft.player));
		for (String arg : Arrays.copyOfRange(args, 2, args.length))
		{
			String[] option = arg.split("=", 2);
			if (arg.contains(","))
				entities.add(entity(arg.split(",")));
			else if (option[0].equals("pack"))
				packs.add(Path.of(option[1]));
			else
				config.values().get(option[0]).set(Integer.parseInt(option[1]));
		}
		minecraft.level = new ClientLevel(entities);

		ResourceManager manager = new ResourceManager(packs);
		// Reloads run synchronously and in order here; the game prepares them off the main thread.
		listeners.listeners.values().forEach(listener -> listener.reload(manager));
		// A fixed 427x240 screen; in the game the size follows the window and the GUI scale.
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(427, 240);
		layers.layers.values().forEach(layer -> layer.render(graphics, new DeltaTracker()
		{
		}));
	}

	private static LivingEntity entity(String[] spec)
	{
		String id = Identifier.parse(spec[0]).toString();
		EntityType<?> type = EntityType.of(id);
		float health = Float.parseFloat(spec[1]);
		float maxHealth = Float.parseFloat(spec[2]);
		LivingEntity entity = id.equals("minecraft:pig") ? new Pig(type, health, maxHealth) : HORSES.contains(id) ? new AbstractHorse(type, health, maxHealth) : new LivingEntity(type, health, maxHealth);
		for (String part : Arrays.copyOfRange(spec, 3, spec.length))
		{
			String[] option = part.split("=", 2);
			switch (option[0])
			{
				case "distance" -> entity.x = Double.parseDouble(option[1]);
				case "absorption" -> entity.absorption = Float.parseFloat(option[1]);
				case "tamed" -> ((AbstractHorse) entity).tamed = true;
				case "tag" -> type.builtInRegistryHolder().bindTag(TagKey.create(Registries.ENTITY_TYPE, Identifier.parse(option[1])));
				default -> throw new IllegalArgumentException("Unknown entity option: " + part);
			}
		}
		return entity;
	}
}
