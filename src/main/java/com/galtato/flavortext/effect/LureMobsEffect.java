/*
 * With a per-call chance, makes living hostile mobs near a player target that player. Both radius
 * and chance are evaluated at the enchantment level. The search area is the player's bounding box
 * grown by the radius on every side. A sound plays only when at least one mob was retargeted.
 */
package com.galtato.flavortext.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9699;
import net.minecraft.class_9704;
import net.minecraft.class_9721;

/**
 * {@code flavortext:lure_mobs} — with the given chance, points every living hostile mob within
 * {@code radius} at the target player.
 */
public record LureMobsEffect(
        class_9704 radius,
        class_9704 chance
) implements class_9721 {

    /**
     * `radius` must be present in data, while `chance` defaults to 1.
     */
    public static final MapCodec<LureMobsEffect> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_9704.field_51690
                    .fieldOf("radius").forGetter(LureMobsEffect::radius),
            class_9704.field_51690
                    .optionalFieldOf("chance", class_9704.method_60186(1.0F)).forGetter(LureMobsEffect::chance)
    ).apply(i, LureMobsEffect::new));

    @Override
    public void method_60220(class_3218 level, int enchantLevel, class_9699 item,
                             class_1297 target, class_243 origin) {
        if (!(target instanceof class_1657 player)) return;

        // A random float from the level's source is compared against the chance. For example, a
        // chance of 0.25 goes on only when the roll is below 0.25, so a failed roll skips the
        // search and the sound.
        if (level.field_9229.method_43057() >= this.chance.method_60188(enchantLevel)) {
            return;
        }

        double radius = this.radius.method_60188(enchantLevel);
        class_238 area = player.method_5829().method_1014(radius);
        // Set once any mob is retargeted, so an empty area stays silent.
        boolean any = false;
        // Every living hostile mob in range is retargeted, not just the nearest. class_1569 marks
        // hostile mobs.
        for (class_1308 mob : level.method_8390(class_1308.class, area,
                m -> m instanceof class_1569 && m.method_5805())) {
            mob.method_5980(player);
            any = true;
        }

        if (any) {
            level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_38076, class_3419.field_15251, 0.7F, 1.2F);
        }
    }

    @Override
    public MapCodec<LureMobsEffect> method_60219() {
        return CODEC;
    }
}
