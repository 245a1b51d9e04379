package com.galtato.flavortext.predicate;

import com.galtato.flavortext.reg.ModLootConditions;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_181;
import net.minecraft.class_47;
import net.minecraft.class_5341;
import net.minecraft.class_5342;

/**
 * {@code flavortext:health_below} — true when the context's entity is a living entity whose
 * health is below {@code fraction} of its max health.
 */
public record HealthBelowCondition(float fraction) implements class_5341 {

    public static final MapCodec<HealthBelowCondition> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.FLOAT.fieldOf("fraction").forGetter(HealthBelowCondition::fraction)
    ).apply(i, HealthBelowCondition::new));

    @Override
    public class_5342 method_29325() {
        return ModLootConditions.HEALTH_BELOW;
    }

    @Override
    public boolean test(class_47 context) {
        // Without a living entity in the context the condition fails.
        class_1297 entity = context.method_296(class_181.field_1226);
        return entity instanceof class_1309 living
                && living.method_6032() < this.fraction * living.method_6063();
    }
}
