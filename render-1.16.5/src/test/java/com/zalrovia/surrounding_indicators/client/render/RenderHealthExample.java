/*
 * Draws one entity's health through renderHealth, and the Tessellator prints each quad. It needs
 * two numeric arguments, or parsing throws before anything is drawn.
 */
package com.zalrovia.surrounding_indicators.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.entity.LivingEntity;

/**
 * Plays the host's part: draws the health of one entity, given as health and max health, and
 * the stand-in prints its quads.
 */
public class RenderHealthExample {
    public static void main(String[] args) {
        LivingEntity entity = new LivingEntity(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
        DamageIndicatorRenderer.renderHealth(new MatrixStack(), entity, 427, 240, 0, 0);
    }
}
