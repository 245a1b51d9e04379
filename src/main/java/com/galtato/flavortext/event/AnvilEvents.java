package com.galtato.flavortext.event;

import com.galtato.flavortext.Config;
import com.galtato.flavortext.api.BatchAnvil;
import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.reg.ModTags;
import com.galtato.flavortext.seasoning.FoodEnchants;
import com.galtato.flavortext.seasoning.SeasoningApplier;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * Anvil work on seasonable food. This class only computes whether, and what,
 * the anvil should produce.
 */
public final class AnvilEvents {

    private AnvilEvents() {
    }

    /**
     * The custom anvil output for the given ingredients, or {@code null} to fall
     * through to vanilla repair/enchant.
     */
    @Nullable
    public static BatchAnvil.Result buildResult(class_1799 left, class_1799 right) {
        // Only seasonable food on the left with something on the right is handled here; anything
        // else returns null so the vanilla repair and enchant logic runs instead.
        if (left.method_7960() || right.method_7960() || !left.method_31573(ModTags.Items.ENCHANTABLE_FOOD)) {
            return null;
        }

        // Infusion is tried before the book path. A null from tryInfuse does not reach vanilla; it
        // falls through to applyBook.
        BatchAnvil.Result infused = tryInfuse(left, right);
        if (infused != null) {
            return infused;
        }

        // Batch seasoning book, scaled by BatchAnvil at the configured items-per-level rate.
        return BatchAnvil.applyBook(left, right, Config.anvilItemsPerLevel(),
                output -> SeasoningApplier.apply(output, null));
    }

    @Nullable
    private static BatchAnvil.Result tryInfuse(class_1799 left, class_1799 right) {
        if (!FoodEnchants.hasFlag(left, ModEnchantmentEffects.CARRIES_POTION)) {
            return null;
        }
        // Only these three right-hand items qualify. Any other item falls through to the book
        // path, even if it carries potion contents.
        if (!right.method_31574(class_1802.field_8574) && !right.method_31574(class_1802.field_8436)
                && !right.method_31574(class_1802.field_8150)) {
            return null;
        }
        class_1844 contents = right.method_57824(class_9334.field_49651);
        if (contents == null) {
            return null;
        }
        // The left stack is copied, so the inputs stay untouched. The whole left count is infused
        // at once, and its cost is the base of 4 passed to BatchAnvil.scale with that count.
        class_1799 output = left.method_7972();
        output.method_57379(class_9334.field_49651, contents);
        return new BatchAnvil.Result(output,
                BatchAnvil.scale(4L, left.method_7947(), Config.anvilItemsPerLevel()), 1);
    }
}
