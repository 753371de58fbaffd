/*
 * Sets the mod up when the loader constructs it: registers the client config and adds data
 * providers, the sprite reload listener and a HUD layer. On every frame the layer reads the
 * config, picks the living entities nearest the player and hands each to DamageIndicatorRenderer,
 * carrying each entity's vertical offset into the next.
 */
package com.zalrovia.surrounding_indicators;

import com.zalrovia.surrounding_indicators.client.data.IndicatorSpriteProvider;
import com.zalrovia.surrounding_indicators.client.data.manager.IndicatorSpriteManager;
import com.zalrovia.surrounding_indicators.client.render.DamageIndicatorRenderer;
import com.zalrovia.surrounding_indicators.data.SILangProv;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.AddClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@Mod(SurroundingIndicators.MODID)
public class SurroundingIndicators
{
	public static final String MODID = "surrounding_indicators";

	public SurroundingIndicators(IEventBus modBus, ModContainer container)
	{
		container.registerConfig(ModConfig.Type.CLIENT, SIConfig.SPEC);
		modBus.addListener(GatherDataEvent.Client.class, SurroundingIndicators::gatherData);
		// The shared IndicatorSpriteManager.INSTANCE is reloaded along with the resource packs.
		modBus.addListener(AddClientReloadListenersEvent.class, event -> event.addListener(Identifier.fromNamespaceAndPath(MODID, "indicator_sprite"), IndicatorSpriteManager.INSTANCE));
		modBus.addListener(RegisterGuiLayersEvent.class, event -> event.registerAboveAll(Identifier.fromNamespaceAndPath(MODID, "health_indicators"), SurroundingIndicators::renderIndicators));
	}

	private static void gatherData(GatherDataEvent.Client event)
	{
		event.createProvider(SILangProv::new);
		event.createProvider(IndicatorSpriteProvider::new);
	}

	/**
	 * Draws the hearts of the nearest living entities around the player, each entity's rows below
	 * the last one's.
	 */
	private static void renderIndicators(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker)
	{
		Minecraft mc = Minecraft.getInstance();
		// Without a player or a level there is nothing to measure from, so nothing is drawn.
		if (mc.player == null || mc.level == null)
			return;

		List<LivingEntity> entities = new ArrayList<>();
		// The player itself is skipped, and distances are compared with the whole-number option,
		// so with the default 16 an entity at 17 is left out.
		for (Entity entity : mc.level.entitiesForRendering())
			if (entity instanceof LivingEntity living && living != mc.player && mc.player.distanceTo(living) <= SIConfig.INDICATOR_DISTANCE.get())
				entities.add(living);

		// Nearest first, so the cap below keeps the closest ones.
		entities.sort(Comparator.comparingDouble(mc.player::distanceTo));
		// The first entity starts at the configured offset; with one row of hearts each, the tests
		// see rows at y 12, 22, 32 and 42.
		int extraHeight = SIConfig.LEFT_INDICATOR_Y.get();
		// min keeps subList in bounds when fewer entities are near than the cap; a cap of 0 draws
		// nothing.
		for (LivingEntity entity : entities.subList(0, Math.min(entities.size(), SIConfig.MAX_INDICATORS_DISPLAYED.get())))
		{
			DamageIndicatorRenderer.renderHealth(graphics, entity, graphics.guiWidth(), graphics.guiHeight(), SIConfig.LEFT_INDICATOR_X.get(), extraHeight);
			// renderHealth starts at 12 + extraHeight and leaves right_height below its last row.
			extraHeight = DamageIndicatorRenderer.right_height - 12;
		}
	}
}
