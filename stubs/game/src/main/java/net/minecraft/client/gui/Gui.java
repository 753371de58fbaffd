// Stand-in for the game's HUD: its heart types, each with a sprite id per variant.
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;

public class Gui
{
	public enum HeartType
	{
		CONTAINER("container_"),
		NORMAL(""),
		POISIONED("poisoned_"),
		WITHERED("withered_"),
		ABSORBING("absorbing_"),
		FROZEN("frozen_");

		private final String prefix;

		HeartType(String prefix)
		{
			this.prefix = prefix;
		}

		public Identifier getSprite(boolean hardcore, boolean half, boolean blinking)
		{
			// Container ids get full or half here; the game's have neither.
			return Identifier.withDefaultNamespace("hud/heart/" + this.prefix + (hardcore ? "hardcore_" : "") + (half ? "half" : "full") + (blinking ? "_blinking" : ""));
		}
	}
}
