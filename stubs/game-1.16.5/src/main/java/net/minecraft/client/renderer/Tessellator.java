// Stand-in for the 1.16.5 game's Tessellator: keeps every quad drawn and prints one line per quad.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    public final List<double[][]> quads = new ArrayList<>();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /**
     * Splits vertices into fours whatever the mode; the game's uploads and draws the buffer.
     */
    public void func_78381_a() {
        for (int i = 0; i + 4 <= buffer.vertices.size(); i += 4) {
            double[][] quad = buffer.vertices.subList(i, i + 4).toArray(new double[4][]);
            quads.add(quad);
            System.out.println("quad " + Arrays.deepToString(quad));
        }
        buffer.vertices.clear();
    }
}
