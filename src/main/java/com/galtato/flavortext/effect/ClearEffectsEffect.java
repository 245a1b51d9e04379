/*
 * Removes status effects from a living target. The codec reads `count` and `category`. When the
 * effect runs, `count` is evaluated at the enchantment level and becomes a budget. The target's
 * active effects are filtered by category and sorted by remaining duration, longest first. The
 * list is then cut to the budget, each remaining effect is removed, and a sound plays. Non-living
 * targets and targets with no matching effect are left untouched and hear no sound.
 */
package com.galtato.flavortext.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_4081;
import net.minecraft.class_9699;
import net.minecraft.class_9704;
import net.minecraft.class_9721;

/**
 * {@code flavortext:clear_effects} — removes up to {@code count} status effects of the given
 * category from the living target, longest remaining duration first.
 */
public record ClearEffectsEffect(
        class_9704 count,
        ClearEffectsEffect.Category category
) implements class_9721 {

    /**
     * With no `count` in data the default of -1 rounds to a negative budget, so every matching
     * effect is removed. With no `category` only HARMFUL effects qualify.
     */
    public static final MapCodec<ClearEffectsEffect> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_9704.field_51690
                    .optionalFieldOf("count", class_9704.method_60186(-1.0F)).forGetter(ClearEffectsEffect::count),
            Category.CODEC
                    .optionalFieldOf("category", Category.HARMFUL).forGetter(ClearEffectsEffect::category)
    ).apply(i, ClearEffectsEffect::new));

    @Override
    public void method_60220(class_3218 level, int enchantLevel, class_9699 item,
                             class_1297 target, class_243 origin) {
        if (!(target instanceof class_1309 living)) return;

        // Rounding decides the case. For example, 1.5 gives 2. -0.4 gives 0, which removes nothing
        // yet still plays the sound when there are candidates. -0.6 gives -1, which removes
        // everything that matches.
        int budget = Math.round(this.count.method_60188(enchantLevel));

        // The stream's `toList()` result can't be modified, so it is copied into an `ArrayList`
        // that the sort below can reorder.
        List<class_1293> candidates = new ArrayList<>(
                living.method_6026().stream().filter(this.category::matches).toList());
        if (candidates.isEmpty()) return;

        // Longest remaining duration first.
        candidates.sort(Comparator.comparingInt(class_1293::method_5584).reversed());

        // A negative budget means "every matching effect."
        if (budget >= 0) {
            // Example: a budget of 2 with five matches keeps the two longest-lasting. A budget of
            // 10 with three matches keeps all three, because `Math.min` keeps `subList` inside the
            // list's bounds.
            candidates = candidates.subList(0, Math.min(budget, candidates.size()));
        }

        for (class_1293 instance : candidates) {
            living.method_6016(instance.method_5579()); // removes the effect whatever its amplifier
        }

        level.method_43128(null, living.method_23317(), living.method_23318(), living.method_23321(),
                class_3417.field_14978, class_3419.field_15248, 0.6F, 1.4F);
    }

    @Override
    public MapCodec<ClearEffectsEffect> method_60219() {
        return CODEC;
    }

    public enum Category implements class_3542 {
        HARMFUL("harmful"),
        BENEFICIAL("beneficial"),
        ALL("all");

        public static final Codec<Category> CODEC = class_3542.method_28140(Category::values);

        private final String name;

        Category(String name) {
            this.name = name;
        }

        @Override
        public String method_15434() {
            return this.name;
        }

        /**
         * HARMFUL and BENEFICIAL each accept only their own category constant, while ALL accepts
         * any effect.
         */
        boolean matches(class_1293 instance) {
            class_4081 c = instance.method_5579().comp_349().method_18792();
            return switch (this) {
                case HARMFUL -> c == class_4081.field_18272;
                case BENEFICIAL -> c == class_4081.field_18271;
                case ALL -> true;
            };
        }
    }
}
