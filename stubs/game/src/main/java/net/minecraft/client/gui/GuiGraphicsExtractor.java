// Stand-in for the game's GUI drawing: the screen's size, and one printed line per sprite drawn.
package net.minecraft.client.gui;

import net.minecraft.resources.Identifier;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight)
{
	public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height)
	{
		System.out.println("blit " + sprite + " " + x + " " + y + " " + width + "x" + height);
	}

	/**
	 * Draws the part of a sprite of the given size that starts at u, v.
	 */
	public void blitSprite(String pipeline, Identifier sprite, int spriteWidth, int spriteHeight, int u, int v, int x, int y, int width, int height)
	{
		System.out.println("blit " + sprite + " " + x + " " + y + " " + width + "x" + height + " of " + spriteWidth + "x" + spriteHeight + " at " + u + "," + v);
	}
}
