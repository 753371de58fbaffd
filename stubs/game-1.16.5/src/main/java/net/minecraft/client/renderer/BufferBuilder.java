// Stand-in for the 1.16.5 game's BufferBuilder: collects vertices as x, y, z, u, v.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
    final List<double[]> vertices = new ArrayList<>();
    private double[] vertex = new double[5];

    /**
     * Ignores mode and format; the game's also throws if already building.
     */
    public void func_181668_a(int mode, String format) {
        vertices.clear();
    }

    public BufferBuilder func_225582_a_(double x, double y, double z) {
        vertex[0] = x;
        vertex[1] = y;
        vertex[2] = z;
        return this;
    }

    public BufferBuilder func_225583_a_(float u, float v) {
        vertex[3] = u;
        vertex[4] = v;
        return this;
    }

    public void func_181675_d() {
        vertices.add(vertex);
        vertex = new double[5];
    }
}
