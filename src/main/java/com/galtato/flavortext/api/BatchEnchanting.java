package com.galtato.flavortext.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

/**
 * Registry of mods whose items can be enchanted in bulk: each contributes one
 * {@link BatchProfile}.
 */
public final class BatchEnchanting {
    /**
     * Iteration follows registration order, so the earliest matching profile wins in profileFor
     * and enchantmentValueOf.
     */
    private static final List<BatchProfile> PROFILES = new CopyOnWriteArrayList<>();

    private BatchEnchanting() {
    }

    /** Registers a profile; a repeat registration under the same mod id is a loud error. */
    public static void register(BatchProfile profile) {
        // Only mod ids are compared. Profiles under different ids may claim overlapping tags, and
        // then the earlier one wins.
        for (BatchProfile existing : PROFILES) {
            if (existing.modId().equals(profile.modId())) {
                throw new IllegalStateException(
                        "Mod '" + profile.modId() + "' registered a second BatchProfile;"
                                + " one mod, one profile");
            }
        }
        PROFILES.add(profile);
    }

    /** All registered profiles (a snapshot). */
    public static List<BatchProfile> profiles() {
        return List.copyOf(PROFILES);
    }

    /** Whether {@code stack} is batch-enchantable by any registered mod. */
    public static boolean isBatchEnchantable(class_1799 stack) {
        return profileFor(stack) != null;
    }

    /** The first profile claiming {@code stack}, or null. */
    @Nullable
    public static BatchProfile profileFor(class_1799 stack) {
        for (BatchProfile profile : PROFILES) {
            if (profile.matches(stack)) {
                return profile;
            }
        }
        return null;
    }

    /** First non-zero enchantment value of {@code item} across all profiles; 0 if none. */
    public static int enchantmentValueOf(class_1792 item) {
        for (BatchProfile profile : PROFILES) {
            int value = profile.enchantmentValue().applyAsInt(item);
            // NO_VALUE means this profile does not cover the item, so the search moves on.
            // Negative values are returned as they are.
            if (value != BatchProfile.NO_VALUE) {
                return value;
            }
        }
        return 0;
    }
}
