package com.galtato.flavortext.api;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * The batch-book merge: a stack of enchantable items plus an enchanted book becomes the
 * whole stack with the book's compatible enchantments applied.
 */
public final class BatchAnvil {
    private BatchAnvil() {
    }

    /** A successful merge: the output stack, its level cost and the book items it consumes. */
    public record Result(class_1799 output, int cost, int materialCost) {
    }

    /**
     * Applies {@code book} onto a copy of {@code target}. Repeats combine like anvils
     * (same level: +1, higher offer: take it), and the enchantment's max level clamps
     * the result — an offer that does not raise the level is skipped. Returns null when
     * nothing applies.
     *
     * <p>The finisher runs on the copy before it is returned.
     */
    @Nullable
    public static Result applyBook(
            class_1799 target, class_1799 book, int itemsPerLevel,
            @Nullable Consumer<class_1799> finisher
    ) {
        class_9304 stored = book.method_57824(class_9334.field_49643);
        if (stored == null || stored.method_57543()) {
            return null;
        }
        class_9304.class_9305 merged = new class_9304.class_9305(class_1890.method_57532(target));
        long base = 0;
        boolean anyApplied = false;
        for (Object2IntMap.Entry<class_6880<class_1887>> entry : stored.method_57539()) {
            class_6880<class_1887> holder = entry.getKey();
            if (!holder.comp_349().method_60046(target)) {
                continue;
            }
            boolean compatible = true;
            for (class_6880<class_1887> present : merged.method_57545()) {
                // An enchantment already present never conflicts with itself, so a repeat offer
                // can still raise its level.
                if (!present.equals(holder) && !class_1887.method_60033(holder, present)) {
                    compatible = false;
                    break;
                }
            }
            if (!compatible) {
                continue;
            }
            int existing = merged.method_57546(holder);
            int offered = entry.getIntValue();
            // Existing 2 with offered 2 gives 3. Existing 3 with offered 1 stays 3 and is skipped
            // below.
            int result = existing == offered ? offered + 1 : Math.max(existing, offered);
            result = Math.min(result, holder.comp_349().method_8183());
            // Offers that do not raise the level add nothing to the cost and do not count as
            // applied.
            if (result <= existing) {
                continue;
            }
            merged.method_57547(holder, result);
            // Factor times resulting level, summed in a long so many enchantments cannot overflow
            // before scale caps the total.
            base += (long) holder.comp_349().method_58446() * result;
            anyApplied = true;
        }
        if (!anyApplied) {
            return null;
        }
        class_1799 output = target.method_7972();
        class_1890.method_57530(output, merged.method_57549());
        if (finisher != null) {
            finisher.accept(output);
        }
        // A base of at least 1 means a merge always costs something. The material cost is always
        // one book.
        return new Result(output, scale(Math.max(1, base), target.method_7947(), itemsPerLevel), 1);
    }

    /**
     * The cost curve: each {@code itemsPerLevel} of the stack multiplies the unit
     * level cost, clamped to 1..Integer.MAX_VALUE.
     */
    public static int scale(long base, int count, int itemsPerLevel) {
        // An itemsPerLevel below 1 is treated as 1, which keeps the divisor positive.
        int perLevel = Math.max(1, itemsPerLevel);
        // With count 20 and itemsPerLevel 8, ceil(2.5) gives 3 batches, so a base of 5 costs 15. A
        // count of 0 still counts as one batch.
        long batches = Math.max(1, (long) Math.ceil((double) count / perLevel));
        // The cap is applied in long arithmetic before narrowing to int.
        return (int) Math.max(1, Math.min(Integer.MAX_VALUE, base * batches));
    }
}
