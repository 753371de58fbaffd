// Stand-in for the 1.16.5 game's vertex formats: the position and texture format.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final String field_181707_g = "position_tex";
}
