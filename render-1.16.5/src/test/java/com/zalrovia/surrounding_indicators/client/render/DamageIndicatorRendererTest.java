/*
 * Checks the quads renderHealth hands the shared Tessellator: their count, their order, and the x,
 * y and u of containers, full hearts and half hearts, for one row and for two.
 */
package com.zalrovia.surrounding_indicators.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.LivingEntity;
import org.junit.jupiter.api.Test;

class DamageIndicatorRendererTest {
    // Top left corner of each quad drawn as x, y, u in pixels.
    private static List<List<Double>> draw(float health, float maxHealth) {
        // The shared list keeps quads across calls, so each draw clears it first.
        List<double[][]> quads = Tessellator.func_178181_a().quads;
        quads.clear();
        DamageIndicatorRenderer.renderHealth(new MatrixStack(), new LivingEntity(health, maxHealth), 427, 240, 3, 4);
        return quads.stream().map(q -> List.of(q[3][0], q[3][1], q[3][3] * 256)).toList();
    }

    @Test
    void drawsContainersThenFullAndHalfHearts() {
        List<List<Double>> quads = draw(7, 20);
        assertEquals(14, quads.size());
        for (int i = 0; i < 10; i++) {
            // Each heart follows its container. At 7 health, container i therefore sits at index i
            // + min(i, 4); for example, container 5 is at index 9.
            assertEquals(List.of(8.0 + i * 8, 16.0, 16.0), quads.get(i + Math.min(i, 4)));
        }
        assertEquals(List.of(8.0, 16.0, 52.0), quads.get(1));
        assertEquals(List.of(24.0, 16.0, 52.0), quads.get(5));
        assertEquals(List.of(32.0, 16.0, 61.0), quads.get(7));

        List<List<Double>> twoRows = draw(33, 40);
        // At 33 of 40 the first row fills 20 quads, so index 20 starts row two.
        assertEquals(List.of(8.0, 26.0, 16.0), twoRows.get(20));
        assertEquals(List.of(56.0, 26.0, 61.0), twoRows.get(33));
    }
}
