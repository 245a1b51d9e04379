package com.galtato.flavortext.api;

import net.minecraft.class_1799;
import net.minecraft.class_3532;

/**
 * Per-row level requirements for batch enchanting: a level ceiling from the stack's
 * commitment, scaled by enchanting power from a no-shelf baseline up to the full ceiling.
 */
public final class BatchEnchantingCost {
    /** Highest requirement. */
    public static final int MAX_LEVEL = 30;
    /** Highest enchanting power counted. */
    public static final int MAX_POWER = 15;
    /** Percent of the stack ceiling required at power 0. */
    public static final int NO_SHELF_FRACTION_PERCENT = 15;
    /** Commitment of a full stack. */
    public static final int FULL_BATCH = 64;

    /** Commitment → level ceiling anchors, interpolated linearly between them. */
    private static final int[] ANCHOR_COUNT = {1, 16, 32, 48, 64};
    /**
     * Both arrays must stay the same length, with ANCHOR_COUNT rising from 1 to FULL_BATCH,
     * because stackCeiling walks them pairwise.
     */
    private static final int[] ANCHOR_LEVEL = {1, 8, 16, 24, 30};

    private BatchEnchantingCost() {
    }

    /**
     * Maps {@code count} of a {@code full}-sized stack onto 1..{@value #FULL_BATCH};
     * items that do not stack count as a full batch.
     */
    public static int commitment(int count, int full) {
        // Unstackable items count as a full batch. This also keeps full from being a zero divisor.
        if (full <= 1) {
            return FULL_BATCH;
        }
        int c = class_3532.method_15340(count, 1, full);
        // For 8 of a 16-stack, round(64·8/16.0) is 32. The float divisor avoids integer
        // truncation.
        return class_3532.method_15340(Math.round(FULL_BATCH * c / (float) full), 1, FULL_BATCH);
    }

    /** Commitment read off the stack's count and max stack size. */
    public static int commitment(class_1799 stack) {
        return commitment(stack.method_7947(), stack.method_7914());
    }

    /** The level ceiling for a commitment of {@code count}. */
    public static int stackCeiling(int count) {
        int c = class_3532.method_15340(count, 1, FULL_BATCH);
        for (int i = 1; i < ANCHOR_COUNT.length; i++) {
            if (c <= ANCHOR_COUNT[i]) {
                int fromCount = ANCHOR_COUNT[i - 1];
                int toCount = ANCHOR_COUNT[i];
                int fromLevel = ANCHOR_LEVEL[i - 1];
                int toLevel = ANCHOR_LEVEL[i];
                // A commitment of 24 falls between 16 and 32, so t is 0.5 and the level is round(8
                // + 8·0.5), which is 12.
                float t = (c - fromCount) / (float) (toCount - fromCount);
                return Math.round(fromLevel + (toLevel - fromLevel) * t);
            }
        }
        // Reached only if the anchors stop short of FULL_BATCH.
        return MAX_LEVEL;
    }

    /**
     * The top row's requirement: the stack ceiling times a share that rises from
     * {@value #NO_SHELF_FRACTION_PERCENT}% at power 0 to 100% at {@value #MAX_POWER},
     * clamped to 1..{@value #MAX_LEVEL}.
     */
    public static int topRequirement(int count, int power) {
        int p = class_3532.method_15340(power, 0, MAX_POWER);
        // At power 5 the fraction is (15 + 85·5/15)/100, about 0.433. A ceiling of 30 then gives
        // round(13.0), which is 13.
        float shelfFraction = (NO_SHELF_FRACTION_PERCENT
                + (100 - NO_SHELF_FRACTION_PERCENT) * p / (float) MAX_POWER) / 100.0F;
        int spendable = Math.round(stackCeiling(count) * shelfFraction);
        return class_3532.method_15340(spendable, 1, MAX_LEVEL);
    }

    /** Row 0/1/2 (min = top/3, mid = 2·top/3, max = top). */
    public static int requirement(int row, int count, int power) {
        int top = topRequirement(count, power);
        return switch (row) {
            // The floors of 1, 2 and 3 keep the rows strictly rising even for a small top, so top
            // 1 gives 1, 2, 3. Any row other than 0 or 1 is treated as the top row.
            case 0 -> Math.max(1, top / 3);
            case 1 -> Math.max(2, 2 * top / 3);
            default -> Math.max(3, top);
        };
    }

    /** Convenience overload: commitment read off the stack itself. */
    public static int requirement(int row, class_1799 stack, int power) {
        return requirement(row, commitment(stack), power);
    }
}
