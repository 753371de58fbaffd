// Stand-in for the 1.16.5 game's ResourceLocation: "namespace:path", namespace minecraft when none is written.
package net.minecraft.util;

public class ResourceLocation {
    private final String id;

    public ResourceLocation(String id) {
        // Unchecked; the game's rejects bad characters.
        this.id = id.contains(":") ? id : "minecraft:" + id;
    }

    @Override
    public String toString() {
        return id;
    }
}
