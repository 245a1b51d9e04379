package com.galtato.flavortext.seasoning;

import com.galtato.flavortext.reg.ModDataComponents;
import com.galtato.flavortext.reg.ModEnchantmentEffects;

import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Applies an item's food enchantments onto the standard food component,
 * caching the pre-seasoning values in the base food component so the
 * transform is derived rather than compounded: strip-and-reapply lands on the
 * same values.
 */
public final class SeasoningApplier {
    /**
     * The logic version stamped on applied stacks; {@link #isStale} compares
     * against it.
     */
    public static final int CURRENT_VERSION = 1;

    /** Upper bound for the seasoned max stack size. */
    private static final int MAX_STACK_CEILING = 99;

    private SeasoningApplier() {}

    /**
     * Compute and write the seasoned food component. Idempotent: always
     * derives from the cached base. No-op for non-food stacks.
     */
    public static void apply(class_1799 stack, @Nullable class_3218 level) {
        class_4174 base = baseFood(stack);
        if (base == null) return;
        // The first call pins the unseasoned food as base; later calls rewrite the same value, so
        // seasoned output never becomes the base.
        stack.method_57379(ModDataComponents.BASE_FOOD.get(), base); // idempotent

        // Rounded, then floored at zero: an effect result of 5.6 gives 6, one of -1.2 gives 0.
        int nutrition = Math.max(0, Math.round(FoodEnchants.value(stack, ModEnchantmentEffects.NUTRITION, base.comp_2491(), level)));
        float saturation = Math.max(0.0F, FoodEnchants.value(stack, ModEnchantmentEffects.SATURATION, base.comp_2492(), level));
        // Checked after the saturation effects, so this flag overrides any boost.
        if (FoodEnchants.hasFlag(stack, ModEnchantmentEffects.NO_SATURATION)) saturation = 0.0F;
        // Floored so eat time never reaches zero or below.
        float eatSeconds = Math.max(0.05F, FoodEnchants.value(stack, ModEnchantmentEffects.EAT_SECONDS, base.comp_2494(), level));
        // Effects can only add always-edible; a base that has it keeps it.
        boolean alwaysEat = base.comp_2493() || FoodEnchants.hasFlag(stack, ModEnchantmentEffects.ALWAYS_EDIBLE);

        stack.method_57379(class_9334.field_50075, new class_4174(nutrition, saturation, alwaysEat, eatSeconds, base.comp_2794(), base.comp_2495()));

        applyStackSize(stack, level);
        stack.method_57379(ModDataComponents.SEASONING_VERSION.get(), CURRENT_VERSION);
    }

    private static void applyStackSize(class_1799 stack, @Nullable class_3218 level) {
        int defaultMax = defaultMaxStackSize(stack);
        int wanted = Math.round(FoodEnchants.value(stack, ModEnchantmentEffects.MAX_STACK_SIZE, defaultMax, level));
        // Clamped to 1..99: a default of 64 raised to 128 stores 99.
        stack.method_57379(class_9334.field_50071, Math.max(1, Math.min(MAX_STACK_CEILING, wanted)));
    }

    private static int defaultMaxStackSize(class_1799 stack) {
        return stack.method_7909().method_57347().method_57830(class_9334.field_50071, 64);
    }

    /** Undo the seasoning entirely. */
    public static void strip(class_1799 stack) {
        class_4174 base = stack.method_57824(ModDataComponents.BASE_FOOD.get());
        // Without a stashed base the food component is left as is.
        if (base != null) stack.method_57379(class_9334.field_50075, base);
        stack.method_57381(ModDataComponents.BASE_FOOD.get());
        stack.method_57381(ModDataComponents.SEASONING_VERSION.get());
        stack.method_57381(ModDataComponents.CORNUCOPIA_CAP.get());
        // Written back as the item default rather than removed.
        stack.method_57379(class_9334.field_50071, defaultMaxStackSize(stack));
    }

    /** True when the stamped version says this stack needs a re-apply pass. */
    public static boolean isStale(class_1799 stack) {
        Integer version = stack.method_57824(ModDataComponents.SEASONING_VERSION.get());
        // Unstamped stacks are not stale.
        return version != null && version != CURRENT_VERSION;
    }

    @Nullable
    public static class_4174 baseFood(class_1799 stack) {
        class_4174 stashed = stack.method_57824(ModDataComponents.BASE_FOOD.get());
        return stashed != null ? stashed : stack.method_57824(class_9334.field_50075);
    }
}
