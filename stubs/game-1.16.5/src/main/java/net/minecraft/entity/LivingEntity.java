// Stand-in for the 1.16.5 game's LivingEntity: health, max health, absorption and hurt time.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

public class LivingEntity {
    /**
     * Health is a plain field here, not the game's synced entity data.
     */
    public float health;
    public float absorption;
    public int field_70172_ad;
    private final ModifiableAttributeInstance maxHealth;

    public LivingEntity(float health, float maxHealth) {
        this.health = health;
        this.maxHealth = new ModifiableAttributeInstance(maxHealth);
    }

    public float func_110143_aJ() {
        return health;
    }

    public ModifiableAttributeInstance func_110148_a(String attribute) {
        return attribute.equals(Attributes.field_233818_a_) ? maxHealth : null;
    }

    public float func_110139_bj() {
        return absorption;
    }
}
