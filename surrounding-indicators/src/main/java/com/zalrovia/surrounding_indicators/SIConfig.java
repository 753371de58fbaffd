/*
 * Defines the mod's whole-number client options, each with a default and a range, in a general and
 * a positions section, and builds the spec that the mod registers.
 */
package com.zalrovia.surrounding_indicators;

import net.neoforged.neoforge.common.ModConfigSpec;

public class SIConfig
{
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

	public static final ModConfigSpec.IntValue INDICATOR_DISTANCE = define(BUILDER.push("general"), "indicator_distance", 16, 1, 128);
	public static final ModConfigSpec.IntValue MAX_INDICATORS_DISPLAYED = define(BUILDER, "max_indicators_displayed", 4, 0, 64);
	public static final ModConfigSpec.IntValue LEFT_INDICATOR_X = define(BUILDER.pop().push("positions"), "left_indicator_x", 0, 0, 10000);
	public static final ModConfigSpec.IntValue LEFT_INDICATOR_Y = define(BUILDER, "left_indicator_y", 0, 0, 10000);
	/**
	 * Must stay after the defines: static fields initialize in textual order, so SPEC holds only
	 * the values defined above it.
	 */
	public static final ModConfigSpec SPEC = BUILDER.pop().build();

	/**
	 * The base translation key of a config category's options; an option's key is this, a dot and
	 * its name.
	 */
	public static String translationKey(String category)
	{
		return SurroundingIndicators.MODID + ".configuration." + category;
	}

	private static ModConfigSpec.IntValue define(ModConfigSpec.Builder builder, String name, int defaultValue, int min, int max)
	{
		// For indicator_distance the key is
		// surrounding_indicators.configuration.client.indicator_distance.
		return builder.translation(translationKey("client") + "." + name).defineInRange(name, defaultValue, min, max);
	}
}
