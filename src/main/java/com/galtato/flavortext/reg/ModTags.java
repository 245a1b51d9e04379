/*
 * Builds item and enchantment tag keys under "flavortext" ids, grouped into two nested holder
 * classes. Item tags use class_7924.field_41197, and enchantment tags use class_7924.field_41265,
 * the same field ModEnchantments uses for its keys. Only keys are created; nothing is registered
 * and there is no bootstrap step.
 */
package com.galtato.flavortext.reg;

import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class ModTags {
    private ModTags() {}

    public static final class Items {
        private Items() {}

        public static final class_6862<class_1792> ENCHANTABLE_FOOD =
                item("enchantable_food");

        public static final class_6862<class_1792> RAW_FOOD =
                item("raw_food");

        public static final class_6862<class_1792> COOKED_FOOD =
                item("cooked_food");

        public static final class_6862<class_1792> EVERLASTING_ALLOWED =
                item("everlasting_allowed");

        // ---- Enchantability tiers ----
        public static final class_6862<class_1792> HUMBLE_FOOD =
                item("enchantability/humble");

        /**
         * A name containing a slash, such as "enchantability/fine", is passed whole as the id's
         * second part; the tier is simply part of the string.
         */
        public static final class_6862<class_1792> FINE_FOOD =
                item("enchantability/fine");

        public static final class_6862<class_1792> PRECIOUS_FOOD =
                item("enchantability/precious");

        /**
         * Being a static method, it can be called from the field initializers above it, because
         * methods, unlike fields, need no initialization order.
         */
        private static class_6862<class_1792> item(String name) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("flavortext", name));
        }
    }

    public static final class Enchantments {
        private Enchantments() {}

        /**
         * Built on the same class_7924.field_41265 as the ModEnchantments keys, so this tag and
         * those keys share one kind of entry.
         */
        public static final class_6862<class_1887> FOOD_ENCHANTMENT =
                ench("food_enchantment");

        // ---- Rarity tiers ----
        public static final class_6862<class_1887> RARITY_COMMON =
                ench("rarity/common");
        public static final class_6862<class_1887> RARITY_UNCOMMON =
                ench("rarity/uncommon");
        public static final class_6862<class_1887> RARITY_RARE =
                ench("rarity/rare");
        public static final class_6862<class_1887> RARITY_TREASURE =
                ench("rarity/treasure");

        /**
         * Differs from Items.item only in the class_7924 field, which sets what kind of entry the
         * tag groups.
         */
        private static class_6862<class_1887> ench(String name) {
            return class_6862.method_40092(class_7924.field_41265, class_2960.method_60655("flavortext", name));
        }
    }
}
