// Stand-in for the game's render pipelines: the textured GUI one.
package net.minecraft.client.renderer;

public class RenderPipelines
{
	public static final String GUI_TEXTURED = "gui_textured";
}
