package com.galtato.flavortext.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9699;
import net.minecraft.class_9704;
import net.minecraft.class_9721;

/**
 * {@code flavortext:absorb_overflow} — grants absorption from the nutrition that the last eat
 * wasted, as recorded in {@link EatContext}. Fields:
 * <ul>
 *   <li>{@code max_hearts} — most absorption hearts a single application can grant</li>
 *   <li>{@code cap_hearts} — ceiling on total absorption, in hearts (default 4)</li>
 *   <li>{@code duration_seconds} — read from data but not used by this effect (default 120)</li>
 *   <li>{@code hunger_per_heart} — wasted nutrition needed per heart, at least 0.5 (default 2)</li>
 * </ul>
 */
public record AbsorbOverflowEffect(
        class_9704 maxHearts,
        class_9704 capHearts,
        class_9704 durationSeconds,
        class_9704 hungerPerHeart
) implements class_9721 {

    public static final MapCodec<AbsorbOverflowEffect> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_9704.field_51690
                    .fieldOf("max_hearts").forGetter(AbsorbOverflowEffect::maxHearts),
            class_9704.field_51690
                    .optionalFieldOf("cap_hearts", class_9704.method_60186(4.0F))
                    .forGetter(AbsorbOverflowEffect::capHearts),
            class_9704.field_51690
                    .optionalFieldOf("duration_seconds", class_9704.method_60186(120.0F))
                    .forGetter(AbsorbOverflowEffect::durationSeconds),
            class_9704.field_51690
                    .optionalFieldOf("hunger_per_heart", class_9704.method_60186(2.0F))
                    .forGetter(AbsorbOverflowEffect::hungerPerHeart)
    ).apply(i, AbsorbOverflowEffect::new));

    @Override
    public void method_60220(class_3218 level, int enchantLevel, class_9699 item,
                             class_1297 target, class_243 origin) {
        // Only living entities hold absorption; anything else is ignored.
        if (!(target instanceof class_1309 living)) return;

        // Reads the static scratch, so it only sees the waste recorded by set() before this runs
        // and before clear(). Otherwise the value is 0 and nothing happens.
        float wastedNutrition = EatContext.wastedNutrition();
        if (wastedNutrition <= 0) return; // nothing was wasted — nothing to absorb

        // The 0.5 floor keeps the divisor positive, so a zero or negative setting cannot divide by
        // zero or flip the sign.
        float hungerPerHeart = Math.max(0.5F, this.hungerPerHeart.method_60188(enchantLevel));
        // Example: 5 wasted nutrition at 2 per heart earns 2.5 hearts, then max_hearts clips that.
        float earnedHearts = Math.min(
                wastedNutrition / hungerPerHeart,
                this.maxHearts.method_60188(enchantLevel));
        if (earnedHearts <= 0) return;

        // Hearts are converted to absorption points, two per heart.
        float capPoints = this.capHearts.method_60188(enchantLevel) * 2.0F;
        float current = living.method_6067();
        // Example: with cap 4 hearts (8 points), current 6 and 2 earned hearts, next = min(10, 8)
        // = 8.
        float next = Math.min(current + earnedHearts * 2.0F, capPoints);
        // Absorption already at or above the cap is never lowered, and no sound or particles play.
        if (next <= current) return;

        living.method_6073(next);

        level.method_43128(null, living.method_23317(), living.method_23318(), living.method_23321(),
                class_3417.field_19149, class_3419.field_15248, 0.5F, 0.7F);
        level.method_14199(class_2398.field_11201,
                living.method_23317(), living.method_23318() + living.method_17682(), living.method_23321(),
                3, 0.3D, 0.2D, 0.3D, 0.0D);
    }

    @Override
    public MapCodec<AbsorbOverflowEffect> method_60219() {
        return CODEC;
    }
}
