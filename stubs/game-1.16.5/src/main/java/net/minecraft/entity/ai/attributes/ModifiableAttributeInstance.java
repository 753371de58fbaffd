// Stand-in for the 1.16.5 game's attribute instance: its value.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
    private final double value;

    public ModifiableAttributeInstance(double value) {
        this.value = value;
    }

    /**
     * Fixed here; the game's applies modifiers.
     */
    public double func_111126_e() {
        return value;
    }
}
