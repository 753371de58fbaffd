// Stand-in for the 1.16.5 game's client: its texture manager and profiler.
package net.minecraft.client;

import net.minecraft.util.ResourceLocation;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    private final Profiler profiler = new Profiler();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public Profiler func_213239_aq() {
        return profiler;
    }

    public static class TextureManager {
        public ResourceLocation bound;

        /**
         * Only records the texture; the game's loads and binds it.
         */
        public void func_110577_a(ResourceLocation texture) {
            bound = texture;
        }
    }

    public static class Profiler {
        public int depth;

        public void func_76320_a(String name) {
            depth++;
        }

        public void func_76319_b() {
            depth--;
        }
    }
}
