package com.galtato.flavortext.api;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_3218;
import net.minecraft.class_3902;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9331;
import net.minecraft.class_9334;
import net.minecraft.class_9698;
import net.minecraft.class_9699;
import net.minecraft.class_9721;
import net.minecraft.class_9723;

import org.jetbrains.annotations.Nullable;

/**
 * Small static queries over an item stack's enchantments: "does this stack carry any enchantment
 * in tag X", "what is the level of enchantment Y", and "fold or flag-read a value across all
 * enchantments".
 */
public final class StackEnchantments {
    /**
     * Used by value() only when no server level is given; one instance is shared by every such
     * call.
     */
    private static final class_5819 SHARED_RANDOM = class_5819.method_43047();

    private StackEnchantments() {}

    /**
     * Every query below reads its enchantments through here, so all of them see the same
     * component.
     */
    public static class_9304 enchantmentsOf(class_1799 stack) {
        return stack.method_57825(class_9334.field_49633, class_9304.field_49385);
    }

    /** True when the stack carries at least one enchantment that belongs to the given tag. */
    public static boolean hasAnyIn(class_1799 stack, class_6862<class_1887> tag) {
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantmentsOf(stack).method_57539()) {
            // Stops at the first match; a stack with no enchantments gives false.
            if (entry.getKey().method_40220(tag)) return true;
        }
        return false;
    }

    /** The level a specific enchantment is applied at, or 0 when the stack lacks it. */
    public static int levelOf(class_1799 stack, class_5321<class_1887> which) {
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantmentsOf(stack).method_57539()) {
            // The first matching entry wins; 0 means both "absent" and an entry stored at level 0.
            if (entry.getKey().method_40225(which)) return entry.getIntValue();
        }
        return 0;
    }

    /**
     * Computes one value on a stack: start from {@code base} and fold every enchantment's value
     * effects of the given type in, in order. Effects with an enchantment condition are skipped
     * when {@code level} is {@code null} or the condition fails; without a level a shared random
     * source is used.
     */
    public static float value(
            class_1799 stack,
            class_9331<List<class_9698<class_9723>>> type,
            float base,
            @Nullable class_3218 level
    ) {
        float current = base;
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantmentsOf(stack).method_57539()) {
            int enchantLevel = entry.getIntValue();
            for (class_9698<class_9723> effect : entry.getKey().comp_349().method_60034(type)) {
                // A conditioned effect needs a server level to test its condition, so without one
                // it is skipped; unconditioned effects still run.
                if (effect.comp_2681().isPresent()
                        && (level == null || !effect.method_60006(EnchantContexts.item(level, enchantLevel, stack)))) {
                    continue;
                }
                // Each effect is applied to the running result, so order matters: from base 4,
                // adding 2 and then multiplying by 1.5 gives 9, but the reverse order gives 8.
                current = effect.comp_2680().method_60213(
                        enchantLevel, level == null ? SHARED_RANDOM : level.field_9229, current);
            }
        }
        return current;
    }

    /** True when any enchantment on the stack carries the given effect component flag. */
    public static boolean hasFlag(class_1799 stack, class_9331<class_3902> flag) {
        // An enchantment stored at level 0 counts as not carrying the flag.
        return flagLevel(stack, flag) > 0;
    }

    /** The highest level among enchantments carrying the given effect component flag, else 0. */
    public static int flagLevel(class_1799 stack, class_9331<class_3902> flag) {
        int best = 0;
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantmentsOf(stack).method_57539()) {
            // Takes the highest level, not the sum: flagged enchantments at levels 2 and 3 give 3.
            if (entry.getKey().comp_349().comp_2689().method_57832(flag)) {
                best = Math.max(best, entry.getIntValue());
            }
        }
        return best;
    }

    /**
     * Run every enchantment's <em>entity</em> effects of the given list type against a single
     * target, at the target's position, honouring each effect's enchantment condition.
     */
    public static void runEntityEffects(
            class_9331<List<class_9698<class_9721>>> type,
            class_3218 level,
            class_1309 target,
            class_1799 stack
    ) {
        // One use context is built once and shared by every effect. Its second argument is null
        // and its callback does nothing.
        class_9699 inUse = new class_9699(stack, null, target, item -> {});
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : enchantmentsOf(stack).method_57539()) {
            int enchantLevel = entry.getIntValue();
            List<class_9698<class_9721>> effects = entry.getKey().comp_349().method_60034(type);
            if (effects.isEmpty()) continue;
            for (class_9698<class_9721> effect : effects) {
                // Unlike value(), a level is always given here, so conditions are always tested.
                if (effect.comp_2681().isPresent()
                        && !effect.method_60006(EnchantContexts.entity(level, enchantLevel, target))) {
                    continue;
                }
                // Every effect is positioned at the target's current position.
                effect.comp_2680().method_60220(
                        level, enchantLevel, inUse, target, target.method_19538());
            }
        }
    }
}
