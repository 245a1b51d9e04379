package com.galtato.flavortext.seasoning;

import com.galtato.flavortext.reg.ModTags;

import net.minecraft.class_1792;
import net.minecraft.class_6880;

/**
 * Enchantability of a food item, read from its tags rather than hardcoded
 * per item. Items outside the enchantable-food tag get {@link #NONE}; tagged
 * items are tiered, falling back to {@link #DEFAULT}.
 */
public final class FoodEnchantability {
    public static final int NONE = 0;
    public static final int HUMBLE = 5;
    public static final int DEFAULT = 10;
    public static final int FINE = 15;
    public static final int PRECIOUS = 22;

    private FoodEnchantability() {}

    public static int of(class_1792 item) {
        class_6880.class_6883<class_1792> holder = item.method_40131();
        // The enchantable-food tag gates everything: an item outside it gets NONE even when it
        // sits in a tier tag.
        if (!holder.method_40220(ModTags.Items.ENCHANTABLE_FOOD)) return NONE;
        // Tiers are tested highest first, so an item in several tier tags gets the highest.
        if (holder.method_40220(ModTags.Items.PRECIOUS_FOOD)) return PRECIOUS;
        if (holder.method_40220(ModTags.Items.FINE_FOOD)) return FINE;
        if (holder.method_40220(ModTags.Items.HUMBLE_FOOD)) return HUMBLE;
        return DEFAULT;
    }
}
