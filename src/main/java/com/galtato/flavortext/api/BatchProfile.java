package com.galtato.flavortext.api;

import java.util.function.ToIntFunction;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_6862;

/**
 * Declares how one mod's items take part in batch enchanting: which items are
 * enchantable, and their enchantment value.
 */
public record BatchProfile(
        String modId,
        class_6862<class_1792> enchantableItems,
        ToIntFunction<class_1792> enchantmentValue
) {
    /** An enchantment value of 0 means the item cannot be enchanted. */
    public static final int NO_VALUE = 0;

    /** Rejects a blank mod id or null fields. */
    public BatchProfile {
        // The mod id is the key BatchEnchanting uses to refuse duplicate profiles, so it must not
        // be blank.
        if (modId == null || modId.isBlank()) {
            throw new IllegalArgumentException("BatchProfile needs an owning mod id");
        }
        if (enchantableItems == null || enchantmentValue == null) {
            throw new IllegalArgumentException(
                    "BatchProfile for " + modId + " has a null field");
        }
    }

    /**
     * Profile giving every item in the tag the same positive enchantment value; other
     * items get {@link #NO_VALUE}. A non-positive value is rejected.
     */
    public static BatchProfile flat(
            String modId,
            class_6862<class_1792> enchantableItems,
            int enchantmentValue
    ) {
        // Zero and negative values are refused. Zero is NO_VALUE, which enchantmentValueOf treats
        // as not covered and skips.
        if (enchantmentValue <= NO_VALUE) {
            throw new IllegalArgumentException(
                    "BatchProfile.flat for " + modId + " needs a positive enchantment value;"
                            + " 0 means 'cannot be enchanted' to vanilla");
        }
        // Items outside the tag report NO_VALUE, so later profiles still get asked about them.
        return new BatchProfile(modId, enchantableItems,
                item -> holderIsIn(item, enchantableItems) ? enchantmentValue : NO_VALUE);
    }

    /** Whether the stack is in this profile's tag. */
    public boolean matches(class_1799 stack) {
        return stack.method_31573(this.enchantableItems);
    }

    /** Whether the item is in this profile's tag. */
    public boolean matches(class_1792 item) {
        return holderIsIn(item, this.enchantableItems);
    }

    private static boolean holderIsIn(class_1792 item, class_6862<class_1792> tag) {
        return item.method_40131().method_40220(tag);
    }
}
