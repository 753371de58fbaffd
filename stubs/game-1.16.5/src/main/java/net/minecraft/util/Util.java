// Stand-in for the 1.16.5 game's Util: the clock in milliseconds.
package net.minecraft.util;

public class Util {
    public static long func_211177_b() {
        return System.nanoTime() / 1000000L;
    }
}
