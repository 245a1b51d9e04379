package com.galtato.flavortext.effect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_9334;
import net.minecraft.class_9699;
import net.minecraft.class_9704;
import net.minecraft.class_9721;

/**
 * {@code flavortext:feed_nearby} — shares the eaten food with other players within
 * {@code radius} of the eater.
 *
 * <p>Each other living player in range receives a {@code share} fraction of the food's nutrition
 * and saturation and, with {@code share_effects}, a roll of each of the food's effects.
 * Separately, {@code pet_healing} heals the eater's injured tamed pets in range; this does not
 * depend on the food share.</p>
 */
public record FeedNearbyEffect(
        class_9704 radius,
        class_9704 share,
        class_9704 petHealing,
        boolean shareEffects
) implements class_9721 {

    public static final MapCodec<FeedNearbyEffect> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_9704.field_51690
                    .fieldOf("radius").forGetter(FeedNearbyEffect::radius),
            class_9704.field_51690
                    .optionalFieldOf("share", class_9704.method_60186(0.5F)).forGetter(FeedNearbyEffect::share),
            class_9704.field_51690
                    .optionalFieldOf("pet_healing", class_9704.method_60186(0.0F)).forGetter(FeedNearbyEffect::petHealing),
            Codec.BOOL
                    .optionalFieldOf("share_effects", false).forGetter(FeedNearbyEffect::shareEffects)
    ).apply(i, FeedNearbyEffect::new));

    @Override
    public void method_60220(class_3218 level, int enchantLevel, class_9699 item,
                             class_1297 target, class_243 origin) {
        // Only a player eater triggers sharing or pet healing.
        if (!(target instanceof class_1657 eater)) return;

        double radius = this.radius.method_60188(enchantLevel);
        float share = this.share.method_60188(enchantLevel);
        float petHealing = this.petHealing.method_60188(enchantLevel);
        // The range is the eater's box grown by radius on each side, so diagonal corners reach
        // beyond radius.
        class_238 area = eater.method_5829().method_1014(radius);

        // This is null when the used stack has no food component. Sharing is then skipped, but pet
        // healing still runs.
        class_4174 food = item.comp_2682().method_57824(class_9334.field_50075);

        // Share the eaten food with the other living players in range.
        if (food != null && share > 0.0F) {
            // Example: nutrition 6 at share 0.5 gives 3. Nutrition 1 at share 0.4 rounds to 0, so
            // nobody is fed, but effects and sparkles still apply.
            int nutrition = Math.round(food.comp_2491() * share);
            float saturation = food.comp_2492() * share;
            // The eater and dead players are excluded.
            for (class_1657 other : level.method_8390(class_1657.class, area,
                    p -> p != eater && p.method_5805())) {
                if (nutrition > 0) {
                    // Same modifier rule as FeedEffect, so each player gets exactly the shared
                    // saturation.
                    other.method_7344().method_7585(nutrition, saturation / (nutrition * 2.0F));
                }
                // Optionally roll the food's effects for them too.
                if (this.shareEffects) {
                    for (class_4174.class_9423 possible : food.comp_2495()) {
                        // Each effect is rolled separately for each player, against its own
                        // probability.
                        if (level.field_9229.method_43057() < possible.comp_2497()) {
                            other.method_6092(possible.comp_2496());
                        }
                    }
                }
                sparkle(level, other);
            }
        }

        // Heal the eater's injured tamed pets; runs even when the food share is 0.
        if (petHealing > 0) {
            // Only alive, tamed pets owned by the eater and below full health are healed; each
            // gets the full amount.
            for (class_1321 pet : level.method_8390(class_1321.class, area,
                    p -> p.method_6181() && p.method_6171(eater) && p.method_5805()
                            && p.method_6032() < p.method_6063())) {
                pet.method_6025(petHealing);
                sparkle(level, pet);
            }
        }

        // Plays on every run, even when nobody was fed or healed.
        level.method_43128(null, eater.method_23317(), eater.method_23318(), eater.method_23321(),
                class_3417.field_14709, class_3419.field_15248, 0.3F, 1.6F);
    }

    private static void sparkle(class_3218 level, class_1309 entity) {
        level.method_14199(class_2398.field_11211,
                entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.7D, entity.method_23321(),
                6, 0.3D, 0.3D, 0.3D, 0.0D);
    }

    @Override
    public MapCodec<FeedNearbyEffect> method_60219() {
        return CODEC;
    }
}
