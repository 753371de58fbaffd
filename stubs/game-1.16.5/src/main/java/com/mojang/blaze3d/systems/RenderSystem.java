// Stand-in for the 1.16.5 game's RenderSystem: keeps the matrix depth and the blend switch.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static int matrixDepth;
    public static boolean blend;

    /**
     * Counts only; the game's pushes OpenGL's matrix.
     */
    public static void pushMatrix() {
        matrixDepth++;
    }

    public static void popMatrix() {
        matrixDepth--;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }
}
