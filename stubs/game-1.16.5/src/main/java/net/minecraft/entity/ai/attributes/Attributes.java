// Stand-in for the 1.16.5 game's attributes: max health.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final String field_233818_a_ = "generic.max_health";
}
