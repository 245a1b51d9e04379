package com.galtato.flavortext.effect;

import net.minecraft.class_1799;

/**
 * Scratch holder for the nutrition and saturation the most recent eat wasted, and the food that
 * was eaten, for effects that read it right afterwards.
 *
 * <p>Plain static fields (no {@code ThreadLocal}); pair every {@link #set} with {@link #clear()}.</p>
 */
public final class EatContext {

    /**
     * Process-wide state shared by all threads and levels. A value stays visible to every reader
     * until clear() runs.
     */
    private static float wastedNutrition;
    private static float wastedSaturation;
    private static class_1799 food = class_1799.field_8037;

    private EatContext() {
    }

    /**
     * Record a waste capture. Overwrites any previous value — must be paired with
     * {@link #clear()} once it has been read.
     */
    public static void set(float wastedNutrition, float wastedSaturation, class_1799 food) {
        EatContext.wastedNutrition = wastedNutrition;
        EatContext.wastedSaturation = wastedSaturation;
        EatContext.food = food;
    }

    /** Reset to the empty/no-overflow state. */
    public static void clear() {
        wastedNutrition = 0f;
        wastedSaturation = 0f;
        // Resets to field_8037 rather than null, so food() gives null only if set() was passed
        // null.
        food = class_1799.field_8037;
    }

    public static float wastedNutrition() {
        return wastedNutrition;
    }

    public static float wastedSaturation() {
        return wastedSaturation;
    }

    public static class_1799 food() {
        return food;
    }
}
