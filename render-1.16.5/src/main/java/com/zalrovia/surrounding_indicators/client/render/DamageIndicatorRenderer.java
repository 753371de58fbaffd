/*
 * Draws a strip of heart icons for a living entity's current and maximum health, in rows of up to
 * ten, from the vanilla icons texture. renderHealth binds that texture and sets up matrix and
 * blend state. It then works out the heart count and row layout and calls drawTexturedModalRect
 * once or twice per heart, for the empty background and any fill. It restores the state in reverse
 * order at the end. The static fields keep timing and layout values between calls, and every call
 * shares them.
 */
package com.zalrovia.surrounding_indicators.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.math.MathHelper;

public class DamageIndicatorRenderer {
    public static Minecraft mc = Minecraft.func_71410_x();
    private static final ResourceLocation ICONS = new ResourceLocation("textures/gui/icons.png");
    private static Random rand = new Random();
    private static int left_height = 39;
    private static int right_height = 39;
    private static int updateCounter;
    private static int playerHealth;
    private static int lastPlayerHealth;
    private static long lastSystemTime;

    public static void renderHealth(final MatrixStack stack, LivingEntity entity, int width, int height, int extraWidth, int extraHeight) {

        if (entity != null) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(ICONS);
            RenderSystem.pushMatrix();
            stack.func_227860_a_();
            {
                RenderSystem.enableBlend();
                Minecraft.func_71410_x().func_213239_aq().func_76320_a("health");
                {
                    stack.func_227861_a_(0.0D, 0.0D, 0.0D);

                    int health = MathHelper.func_76123_f(entity.func_110143_aJ());

                    // When the rounded-up health differs from the value seen on the last call and
                    // field_70172_ad is positive, the timestamp is refreshed.
                    if (health < playerHealth && entity.field_70172_ad > 0) {
                        lastSystemTime = Util.func_211177_b();
                        }

                    else if (health > playerHealth && entity.field_70172_ad > 0) {
                        lastSystemTime = Util.func_211177_b();
                    }

                    // Once more than 1000 ms pass without such a refresh, the stored values are
                    // synced and the timer restarts.
                    if (Util.func_211177_b() - lastSystemTime > 1000) {
                        playerHealth = health;
                        lastPlayerHealth = health;
                        lastSystemTime = Util.func_211177_b();
                    }
                    playerHealth = health;

                    ModifiableAttributeInstance attrMaxHealth = entity.func_110148_a(Attributes.field_233818_a_);
                    float healthMax = (float) attrMaxHealth.func_111126_e();
                    float absorb = MathHelper.func_76123_f(entity.func_110139_bj());

                    // Absorption adds to this count, but not to the hearts drawn. Example:
                    // healthMax 20 and absorb 0 give 10, so rowHeight is max(10 - 8, 3) = 3.
                    int healthRows = MathHelper.func_76123_f((healthMax + absorb) / 2.0F);
                    int rowHeight = Math.max(10 - (healthRows - 2), 3);
                    // The cast comes before the integer division, so 19 gives (int)19.5 / 2 = 9
                    // hearts.
                    int hearts = (int) (healthMax + 0.5F) / 2;

                    rand.setSeed(updateCounter * 312871);

                    int left = 5 + extraWidth;

                    left_height += (healthRows * rowHeight) - 9;
                    // right_height is reset on each call and then used as the top of the current
                    // row.
                    right_height = 12 + extraHeight;

                    if (rowHeight != 10) left_height += 10 - rowHeight;

                    final int TOP = 0, BACKGROUND = 16;
                    final int MARGIN = 16;

                    int heart = 0;

                    // Draw the hearts in rows of up to ten, each row below the previous one
                    while (hearts > 0) {
                        int top = right_height;
                        int rowCount = Math.min(hearts, 10);
                        hearts -= rowCount;

                        for (int i = 0; i < rowCount; ++i) {
                            // Hearts sit 8 pixels apart, so the 9-pixel icons overlap by one
                            // pixel. i stays below the heart count, which never exceeds healthMax,
                            // so the modulo leaves i unchanged.
                            int x = left + (i % (int) healthMax) * 8;
                            drawTexturedModalRect(x, top, BACKGROUND, TOP, 9, 9);

                            // heart adds 20 points per finished row. With health 7, the first
                            // three hearts are full (1, 3, 5 < 7), the fourth is half (7 == 7),
                            // and the rest show only the background.
                            if (i * 2 + 1 + heart < health) 
                                drawTexturedModalRect(x, top, MARGIN + 36, TOP, 9, 9);
                            else if (i * 2 + 1 + heart == health) 
                                drawTexturedModalRect(x, top, MARGIN + 45, TOP, 9, 9);                            
                        }

                        // Rows are 10 pixels apart, squeezed to 3 when max health is above 50.
                        right_height += healthMax > 50.0F ? 3 : 10;
                        heart += 20;
                    }
                }
            }
            // These closing calls undo the setup before the drawing, in reverse order, so the
            // caller's matrix and blend state come back unchanged.
            Minecraft.func_71410_x().func_213239_aq().func_76319_b();
            RenderSystem.disableBlend();
            stack.func_227865_b_();
            RenderSystem.popMatrix();
        }
    }

    private static void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        // This equals 1/256 and turns pixel offsets into texture coordinates, so an offset of 16
        // becomes 0.0625.
        float f = 0.00390625F;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder vertexBuffer = tessellator.func_178180_c();
        vertexBuffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
        // The four corners go bottom-left, bottom-right, top-right, top-left, all at depth -90.
        // Each position is matched to the same corner of the texture region.
        vertexBuffer.func_225582_a_(x, y + height, -90.0D).func_225583_a_(textureX * f, (textureY + height) * f).func_181675_d();
        vertexBuffer.func_225582_a_(x + width, y + height, -90.0D).func_225583_a_((textureX + width) * f, (textureY + height) * f).func_181675_d();
        vertexBuffer.func_225582_a_(x + width, y, -90.0D).func_225583_a_((textureX + width) * f, textureY * f).func_181675_d();
        vertexBuffer.func_225582_a_(x, y, -90.0D).func_225583_a_(textureX * f, textureY * f).func_181675_d();
        tessellator.func_78381_a();
    }
}
