/*
 * Draws a living entity's health as rows of up to ten heart icons, using the sprite that
 * IndicatorSpriteManager resolves for the entity's type. Health and absorption are counted in
 * half-heart units, and each icon covers two units. The public static right_height is reset at the
 * start of each call and advanced after every row, so afterwards it holds the y position below the
 * last row.
 */
package com.zalrovia.surrounding_indicators.client.render;

import com.zalrovia.surrounding_indicators.client.data.IndicatorSprite;
import com.zalrovia.surrounding_indicators.client.data.manager.IndicatorSpriteManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.pig.Pig;
import net.neoforged.neoforge.common.Tags;

public class DamageIndicatorRenderer
{
    public static Minecraft mc = Minecraft.getInstance();
    private static final Identifier HEART_VEHICLE_FULL_SPRITE = Identifier.withDefaultNamespace("hud/heart/vehicle_full");
    public static int right_height = 39;

    public static void renderHealth(GuiGraphicsExtractor graphics, LivingEntity entity, int width, int height, int extraWidth, int extraHeight)
    {
        if (entity != null)
        {
            IndicatorSprite indicatorSprite = IndicatorSpriteManager.INSTANCE.get(entity.getType());

            int health = Mth.ceil(entity.getHealth());
            float absorb = entity.getAbsorptionAmount();
            int absorbCeil = Mth.ceil(absorb);
            AttributeInstance attrMaxHealth = entity.getAttribute(Attributes.MAX_HEALTH);
            float healthMax = attrMaxHealth != null ? (float) attrMaxHealth.getValue() : 20.0F;
            // Counts icons, including absorption: max health 20 with 3 absorption gives ceil(23 /
            // 2) = 12 icons, drawn as a row of 10 then a row of 2.
            int hearts = Mth.ceil((healthMax + absorb) / 2.0F);
            int left = 5 + extraWidth;
            right_height = 12 + extraHeight;

            // A rideable mount is one that can take a saddle or harness, is not a pig, is not
            // fully frozen, and, if it is a horse, is tamed. Its own health is drawn with the
            // vehicle heart.
            boolean isMount = !entity.isFullyFrozen() && !(entity instanceof Pig) && (entity.is(EntityTypeTags.CAN_EQUIP_SADDLE) || entity.is(EntityTypeTags.CAN_EQUIP_HARNESS)) && (!(entity instanceof AbstractHorse) || (entity instanceof AbstractHorse h && h.isTamed()));

            // Health 7 with absorption 2.5 gives 7 + 3 = 10 half-heart units.
            int totalHealthUnits = health + absorbCeil;

            int heart = 0;
            while (hearts > 0)
            {
                int top = right_height;
                int rowCount = Math.min(hearts, 10);
                hearts -= rowCount;
                for (int i = 0; i < rowCount; ++i)
                {
                    int x = left + i * 8;
                    // The empty container is drawn in every slot, so unfilled hearts still show an
                    // outline.
                    graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Gui.HeartType.CONTAINER.getSprite(false, false, false), x, top, 9, 9);

                    // This is the first half-heart unit the icon covers. It advances by 2 per icon
                    // and by 20 per row.
                    int heartIndex = heart + i * 2;
                    if (heartIndex < totalHealthUnits)
                    {
                        // With 7 units in total, the icon starting at unit 6 holds only one unit
                        // and is drawn as a half.
                        boolean isHalf = heartIndex + 1 == totalHealthUnits;
                        // Units past current health count as absorption only while the entity's
                        // max absorption attribute is positive.
                        boolean isAbsorb = heartIndex >= health && entity.getAttribute(Attributes.MAX_ABSORPTION).getValue() > 0;

                        if (isMount && !isAbsorb)
                        {
                            // A half vehicle heart is drawn 5 pixels wide, which shows only the
                            // left part of the full sprite.
                            draw(graphics, HEART_VEHICLE_FULL_SPRITE, x, top, 0, 0, isHalf ? 5 : 9, 9);
                        }
                        else
                        {
                            // This is the default sprite, and the bosses tag selects the hardcore
                            // variant.
                            Identifier sprite = (isAbsorb ? Gui.HeartType.ABSORBING : Gui.HeartType.NORMAL).getSprite(entity.is(Tags.EntityTypes.BOSSES), isHalf, false);

                            int heartWidth = 9;
                            // Custom indicator sprites replace only normal health hearts, never
                            // absorption hearts.
                            if (!isAbsorb)
                            {
                                if (indicatorSprite instanceof IndicatorSprite.Heart info)
                                {
                                    Gui.HeartType baseType = info.type().orElse(Gui.HeartType.NORMAL);
                                    sprite = baseType.getSprite(info.isHardcore().orElse(false), isHalf, info.isFlash().orElse(false));
                                }
                                else if (indicatorSprite instanceof IndicatorSprite.Texture info && info.full().isPresent())
                                {
                                    if (isHalf)
                                    {
                                        if (info.half().isEmpty())
                                        {
                                            // Without a half texture, the full texture is cropped
                                            // to its left 5 pixels to stand for a half heart.
                                            heartWidth = 5;
                                            sprite = info.full().get();
                                        }
                                        else
                                            sprite = info.half().get();
                                    }
                                    else
                                        sprite = info.full().get();
                                }
                            }

                            draw(graphics, sprite, x, top, 0, 0, heartWidth, 9);
                        }
                    }
                }

                // Rows are packed 3 pixels apart when max health is over 50, which overlaps them,
                // and 10 pixels apart otherwise.
                right_height += (healthMax > 50 ? 3 : 10);
                heart += 20;
            }
        }
    }

    private static void draw(GuiGraphicsExtractor graphics, Identifier tex, int x, int y, int textureX, int textureY, int width, int height)
    {
        // The sprite is treated as 9×9, and only the width × height region from (textureX,
        // textureY) is drawn at (x, y), so a width of 5 shows a left half.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, tex, 9, 9, textureX, textureY, x, y, width, height);
    }
}
