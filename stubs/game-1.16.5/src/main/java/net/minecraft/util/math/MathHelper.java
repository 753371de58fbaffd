// Stand-in for the 1.16.5 game's MathHelper: ceil.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }
}
