package com.galtato.flavortext.seasoning;

import com.galtato.flavortext.api.StackEnchantments;
import com.galtato.flavortext.effect.EatContext;
import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.reg.ModTags;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_3218;
import net.minecraft.class_3902;
import net.minecraft.class_5321;
import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.class_9698;
import net.minecraft.class_9723;

import org.jetbrains.annotations.Nullable;

/**
 * Read-side API for food enchantments. A thin facade: every question here is
 * answered by {@link StackEnchantments} against this mod's
 * {@link ModEnchantmentEffects} types.
 */
public final class FoodEnchants {
    private FoodEnchants() {}

    public static class_9304 enchantmentsOf(class_1799 stack) {
        return StackEnchantments.enchantmentsOf(stack);
    }

    /** True if the stack carries any enchantment belonging to the mod's tag. */
    public static boolean isSeasoned(class_1799 stack) {
        // Membership is by the mod's enchantment tag, not by which effect types the enchantment
        // carries.
        return StackEnchantments.hasAnyIn(stack, ModTags.Enchantments.FOOD_ENCHANTMENT);
    }

    public static int levelOf(class_1799 stack, class_5321<class_1887> which) {
        return StackEnchantments.levelOf(stack, which);
    }

    /**
     * base is the value before enchantment; level may be null and is passed through unchanged.
     */
    public static float value(class_1799 stack, class_9331<List<class_9698<class_9723>>> type,
                              float base, @Nullable class_3218 level) {
        return StackEnchantments.value(stack, type, base, level);
    }

    public static boolean hasFlag(class_1799 stack, class_9331<class_3902> flag) {
        return StackEnchantments.hasFlag(stack, flag);
    }

    public static int flagLevel(class_1799 stack, class_9331<class_3902> flag) {
        return StackEnchantments.flagLevel(stack, flag);
    }

    /** Run the on_eat effects for a completed eat. Call only on the server. */
    public static void runOnEat(class_3218 level, class_1309 eater, class_1799 food) {
        // Runs only the ON_EAT effect type; no EatContext is set here.
        StackEnchantments.runEntityEffects(ModEnchantmentEffects.ON_EAT, level, eater, food);
    }

    /**
     * As {@link #runOnEat}, with the {@link EatContext} set to the wasted
     * nutrition and saturation for the duration.
     */
    public static void runOnEatWithContext(class_3218 level, class_1309 eater, class_1799 food,
                                           float wastedNutrition, float wastedSaturation) {
        // The context is set before the effects run and cleared in finally, so values from this
        // eat do not linger after it, even if an effect throws.
        EatContext.set(wastedNutrition, wastedSaturation, food);
        try {
            runOnEat(level, eater, food);
        } finally {
            EatContext.clear();
        }
    }
}
