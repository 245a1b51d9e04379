package com.galtato.flavortext.event;

import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.seasoning.FoodEnchants;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_1844;
import net.minecraft.class_3218;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/**
 * The eating runtime: the behaviour of seasoned food when an eat completes.
 */
public final class EatEvents {

    private EatEvents() {
    }

    /** Called just before eating: snapshot food levels for waste accounting. */
    public static void snapshot(class_1309 entity, class_1799 stack) {
        // Only players eating something with a food component get a snapshot. The wasted-nutrition
        // sums in onFinishUsing read whatever was stored last.
        if (!(entity instanceof class_1657 player) || !stack.method_57826(class_9334.field_50075)) {
            return;
        }
        PlayerState state = PlayerState.of(player);
        class_1702 data = player.method_7344();
        state.foodLevelBeforeEat = data.method_7586();
        state.saturationBeforeEat = data.method_7589();
    }

    /** Called when an eat completes; returns the resulting stack. */
    public static class_1799 onFinishUsing(class_1309 entity, class_1799 before, class_1799 result) {
        if (!(entity.method_37908() instanceof class_3218 level) || !before.method_57826(class_9334.field_50075)) {
            return result;
        }
        // Plain vanilla food needs none of this.
        if (!FoodEnchants.isSeasoned(before)) {
            return result;
        }
        class_4174 food = before.method_57824(class_9334.field_50075);
        if (food == null) {
            return result;
        }

        // Entities that are not players still get bite counting, stack shrinking, infusion and the
        // keep roll. They get no nutrition, food effects, variety bonus, cooldown, seeds or
        // gluttony.
        class_1657 player = entity instanceof class_1657 p ? p : null;

        // The eat itself already credited nutrition/saturation once and the stack
        // is down one. Credit the remaining bites.
        int extraBites = extraBites(before);
        // This counts the bite vanilla already took.
        int eaten = 1;
        // The loop stops when the stack runs out, so eaten can fall short of eat_count. For
        // example, eat_count 3 with one item left after the vanilla bite gives eaten = 2.
        for (int i = 0; i < extraBites && !result.method_7960(); i++) {
            if (player != null) {
                player.method_7344().method_7585(food.comp_2491(), saturationModifier(food));
                applyFoodEffects(level, entity, food);
            }
            result.method_7934(1);
            eaten++;
        }

        // Variety bonus: extra nutrition on top, scaled by distinct recent foods.
        if (player != null) {
            // Variety is counted before this food is recorded. The current food only adds to the
            // count if it was already eaten within the window.
            applyVarietyBonus(level, player, before, food);
            PlayerState.of(player).recordFood(before.method_7909(), level.method_8510());
        }

        // Infuse: a fraction of the bottled potion's effects.
        applyInfusion(entity, before);

        // Each bite has a chance to leave the food behind.
        float keepChance = FoodEnchants.value(before, ModEnchantmentEffects.CONSUME_CHANCE, 0.0F, level);
        if (keepChance > 0.0F) {
            int returned = 0;
            for (int i = 0; i < eaten; i++) {
                // Each bite rolls on its own. With a chance of 0.5 and 3 bites, anywhere from 0 to
                // 3 items come back.
                if (level.field_9229.method_43057() < keepChance) {
                    returned++;
                }
            }
            if (returned > 0) {
                if (result.method_7960()) {
                    // An emptied stack is rebuilt from the pre-eat stack with the returned count.
                    result = before.method_46651(returned);
                } else {
                    result.method_7933(returned);
                }
            }
        }

        // Item cooldown after eating.
        int cooldown = Math.round(FoodEnchants.value(before, ModEnchantmentEffects.EAT_COOLDOWN, 0.0F, level));
        if (cooldown > 0 && player != null) {
            // The cooldown is set by item, so it covers every stack of that item.
            player.method_7357().method_7906(before.method_7909(), cooldown);
        }

        // Homegrown: each bite has a chance to give back what the food grew from.
        float seedChance = FoodEnchants.value(before, ModEnchantmentEffects.RETURN_SEED_CHANCE, 0.0F, level);
        if (seedChance > 0.0F && player != null) {
            for (int i = 0; i < eaten; i++) {
                if (level.field_9229.method_43057() < seedChance) {
                    HomegrownMap.give(player, before);
                }
            }
        }

        // On-eat effects run after all bites are credited, with how much nutrition
        // and saturation went past the cap of 20.
        float wastedFood = 0.0F;
        float wastedSaturation = 0.0F;
        if (player != null) {
            PlayerState state = PlayerState.of(player);
            int gained = food.comp_2491() * eaten;
            // Waste is measured from the snapshot. For example, food level 18 plus nutrition 4
            // over 2 bites gives 18 + 8 - 20 = 6 wasted. Variety bonus nutrition is not counted
            // here.
            wastedFood = Math.max(0.0F, state.foodLevelBeforeEat + gained - 20.0F);
            wastedSaturation = Math.max(0.0F,
                    state.saturationBeforeEat + food.comp_2492() * eaten - 20.0F);
        }
        FoodEnchants.runOnEatWithContext(level, entity, before, wastedFood, wastedSaturation);

        // Gluttony: another bite is started on the next tick.
        if (player != null && FoodEnchants.hasFlag(before, ModEnchantmentEffects.EAT_WHOLE_STACK)
                && !result.method_7960()) {
            // TickEvents reads this hand on the next tick, clears it, and starts another bite if
            // the stack there still has the flag.
            PlayerState.of(player).forceEatHand = entity.method_6058();
        }

        return result;
    }

    /** Bites beyond the first, from eat_count. */
    private static int extraBites(class_1799 stack) {
        int bites = Math.round(FoodEnchants.value(stack, ModEnchantmentEffects.EAT_COUNT, 1.0F, null));
        // eat_count defaults to 1. A value of 1 or below, after rounding, gives no extra bites.
        return Math.max(0, bites - 1); // bites beyond the one vanilla already ate
    }

    /** Saturation-modifier equivalent reconstructed from nutrition + saturation. */
    static float saturationModifier(class_4174 food) {
        // Zero or negative nutrition returns 0 rather than dividing by zero or by a negative.
        if (food.comp_2491() <= 0) {
            return 0.0F;
        }
        // Nutrition 4 with saturation 2.4 gives 2.4 / 8 = 0.3.
        return food.comp_2492() / (food.comp_2491() * 2.0F);
    }

    /** Rolls each possible food effect once. */
    private static void applyFoodEffects(class_3218 level, class_1309 entity, class_4174 food) {
        for (var possible : food.comp_2495()) {
            // Each extra bite rolls every listed effect against its own probability.
            if (level.field_9229.method_43057() < possible.comp_2497()) {
                entity.method_6092(possible.comp_2496());
            }
        }
    }

    private static void applyVarietyBonus(class_3218 level, class_1657 player, class_1799 stack, class_4174 food) {
        float perFood = FoodEnchants.value(stack, ModEnchantmentEffects.VARIETY_BONUS, 0.0F, level);
        if (perFood <= 0.0F) {
            return;
        }
        float cap = FoodEnchants.value(stack, ModEnchantmentEffects.VARIETY_CAP, 0.0F, level);
        int distinct = PlayerState.of(player).distinctRecentFoods(level.method_8510());
        // The cap defaults to 0, so without variety_cap no bonus is given. perFood 0.1 with 4
        // distinct foods and cap 0.3 gives min(0.4, 0.3) = 0.3.
        float fraction = Math.min(perFood * distinct, cap);
        if (fraction <= 0.0F) {
            return;
        }
        // With nutrition 6 and fraction 0.3, this is round(1.8) = 2 extra nutrition.
        int extra = Math.round(food.comp_2491() * fraction);
        if (extra > 0) {
            player.method_7344().method_7585(extra, saturationModifier(food));
        }
    }

    private static void applyInfusion(class_1309 entity, class_1799 stack) {
        int infuseLevel = FoodEnchants.flagLevel(stack, ModEnchantmentEffects.CARRIES_POTION);
        if (infuseLevel <= 0) {
            return;
        }
        class_1844 contents = stack.method_57824(class_9334.field_49651);
        if (contents == null) {
            return;
        }
        // Level 1 gives half duration, level 2 three quarters, and level 3 or more the full
        // duration.
        float strength = switch (infuseLevel) {
            case 1 -> 0.5F;
            case 2 -> 0.75F;
            default -> 1.0F;
        };
        if (strength <= 0.0F) {
            return;
        }
        contents.method_57402(instance -> {
            // Effects for which method_5561 holds are applied once at their amplifier, with no
            // scaling.
            if (instance.method_5579().comp_349().method_5561()) {
                instance.method_5579().comp_349().method_5564(null, null, entity, instance.method_5578(), 1.0D);
            } else {
                // Other effects have their duration scaled and kept at 1 or more. A duration of
                // 3600 at strength 0.5 becomes 1800.
                entity.method_6092(new class_1293(instance.method_5579(),
                        Math.max(1, Math.round(instance.method_5584() * strength)),
                        instance.method_5578(),
                        instance.method_5591(),
                        instance.method_5581()));
            }
        });
    }
}
