/*
 * Generates the en_us translations for the surrounding_indicators namespace: two configuration
 * menu titles, plus a display name and a tooltip for each client option. addTranslations calls the
 * two helper methods, which build the keys and pass every entry through the overridden add. There,
 * a set of keys already written drops repeats before the parent provider receives them. Option
 * keys start with whatever SIConfig.translationKey returns for the category, so they follow that
 * prefix.
 */
package com.zalrovia.surrounding_indicators.data;

import com.zalrovia.surrounding_indicators.SIConfig;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class SILangProv extends LanguageProvider
{
	/**
	 * Keys already written. The first value for a key wins, and later ones are dropped.
	 */
	private final Set<String> existing = new HashSet<>();

	public SILangProv(PackOutput packOutput)
	{
		// Sets the namespace and locale. addConfigMenu writes the namespace again as a literal
		// string, so a rename must change both places.
		super(packOutput, "surrounding_indicators", "en_us");
	}

	@Override
	protected void addTranslations()
	{
		this.addConfigMenu("general", "General");
		this.addConfigMenu("positions", "Positions");

		// Every option uses the "client" category. For example, this entry writes the client
		// prefix plus ".indicator_distance", and that key plus ".tooltip".
		this.addConfig("client", "indicator_distance", "Indicator Distance", "Distance in blocks the health indicator will detect entities.");
		this.addConfig("client", "max_indicators_displayed", "Maximum Indicators", "Max amount of health indicators that will be displayed. Too many can cause them to clip off the bottom of the screen.");
		this.addConfig("client", "only_player_indicators", "Only Player Indicators", "Determines whether or not only player health indicators should show.");
		this.addConfig("client", "enable_team_indicators", "Display Team Indicators", "Determines whether or not only team health indicators should show.");
		this.addConfig("client", "max_team_indicators_displayed", "Maximum Team Indicators", "Max amount of team health indicators that will be displayed.");
		this.addConfig("client", "enable_numerical_indicator", "Display Numerical Indicator", "Enables the numerical indicators alongside the mob name.");
		this.addConfig("client", "enable_tamed_allies", "Enable Tamed Allies", "Determines if you will see the health of your tamed mobs, as if they were on your team. (Requires team indicators to be on.)");
		// This tooltip contains a newline character, which is stored as part of the generated
		// value.
		this.addConfig("client", "show_waypoint_icon", "Show Waypoint Icon", "Displays a waypoint reflective of the indicated player's locator bar icon next to their name. \nThis can make identifying them quicker.");
		this.addConfig("client", "left_indicator_x", "Left Indicator X", "The starting point for the left indicator on the x axis. (normal indicator by default)");
		this.addConfig("client", "left_indicator_y", "Left Indicator Y", "The starting point for the left indicator on the y axis.");
		this.addConfig("client", "right_indicator_x", "Right Indicator X", "The starting point for the right indicator on the x axis. (team indicator by default)");
		this.addConfig("client", "right_indicator_y", "Right Indicator Y", "The starting point for the right indicator on the y axis.");
		this.addConfig("client", "swap_indicator_sides", "Swap Indicator Sides", "Swaps the sides the indicators are on, team indicator moves to the left, while the normal one moves right.");
	}

	private void addConfigMenu(String key, String name)
	{
		// Menu titles use "surrounding_indicators.configuration." followed by the key, e.g.
		// "surrounding_indicators.configuration.general".
		String baseKey = "surrounding_indicators.configuration." + key;
		this.add(baseKey, name);
	}

	private void addConfig(String category, String key, String name, String tooltip)
	{
		// Each option gets a name entry plus a ".tooltip" entry under the same base key.
		String baseKey = SIConfig.translationKey(category) + "." + key;
		this.add(baseKey, name);
		this.add(baseKey + ".tooltip", tooltip);
	}

	@Override
	public void add(String key, String value)
	{
		// Null keys or values are skipped. A repeated key never reaches the parent provider, so
		// the first translation registered stays.
		if (key != null && value != null)
		{
			// Set.add returns false when the key is already present, and that is what skips the
			// repeat. The set belongs to this instance, so it only tracks keys added through this
			// provider.
			if (this.existing.add(key))
				super.add(key, value);
		}
	}
}
