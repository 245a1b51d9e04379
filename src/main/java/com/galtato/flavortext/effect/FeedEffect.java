package com.galtato.flavortext.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9704;
import net.minecraft.class_9721;

/**
 * {@code flavortext:feed} — restores food and saturation to the player it is applied to.
 * Fields:
 * <ul>
 *   <li>{@code nutrition} — food points to add</li>
 *   <li>{@code saturation} — saturation to add; when {@code nutrition} adds nothing it is added
 *       directly, capped at the player's food level.</li>
 * </ul>
 */
public record FeedEffect(class_9704 nutrition, class_9704 saturation) implements class_9721 {

    public static final MapCodec<FeedEffect> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_9704.field_51690
                    .optionalFieldOf("nutrition", class_9704.method_60186(0.0F)).forGetter(FeedEffect::nutrition),
            class_9704.field_51690
                    .optionalFieldOf("saturation", class_9704.method_60186(0.0F)).forGetter(FeedEffect::saturation)
    ).apply(i, FeedEffect::new));

    @Override
    public void method_60220(class_3218 level, int enchantLevel, class_9699 item,
                             class_1297 target, class_243 origin) {
        if (!(target instanceof class_1657 player)) return;

        // Nutrition is rounded, so 2.4 gives 2.
        int food = Math.round(this.nutrition.method_60188(enchantLevel));
        float sat = this.saturation.method_60188(enchantLevel);
        if (food == 0 && sat == 0.0F) return;

        // Example: food 4 and sat 3 give modifier 3 / 8 = 0.375, and 4 × 0.375 × 2 = 3 saturation.
        var foodData = player.method_7344();
        // The saturation modifier is chosen so that exactly `sat` saturation comes with the food.
        foodData.method_7585(food, food > 0 ? sat / (food * 2.0F) : 0.0F);

        // Without food, add the saturation directly, capped at the current food level.
        if (food <= 0 && sat > 0.0F) {
            // This is also reached when nutrition rounds negative; that amount was already passed
            // above with a zero modifier. Example: food level 6, saturation 5, sat 3 gives min(8,
            // 6) = 6.
            foodData.method_7581(Math.min(foodData.method_7589() + sat, foodData.method_7586()));
        }
    }

    @Override
    public MapCodec<FeedEffect> method_60219() {
        return CODEC;
    }
}
