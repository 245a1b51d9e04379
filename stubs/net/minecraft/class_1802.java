// Stand-in for Minecraft's Items (class_1802): the vanilla items that the data pack and the mod name,
// foods with the game's nutrition and saturation.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class class_1802 {
    public static final class_1792 field_8279 = food("apple", 4, 2.4F);
    public static final class_1792 field_8229 = food("bread", 5, 6.0F);
    public static final class_1792 field_8512 = food("baked_potato", 5, 6.0F);
    public static final class_1792 field_8567 = food("potato", 1, 0.6F);
    public static final class_1792 field_8179 = food("carrot", 3, 3.6F);
    public static final class_1792 field_8176 = food("cooked_beef", 8, 12.8F);
    public static final class_1792 field_8423 = food("cookie", 2, 0.4F);
    public static final class_1792 field_8071 = food("golden_carrot", 6, 14.4F);
    public static final class_1792 field_8317 = item("wheat_seeds", 64, 0);
    public static final class_1792 field_8687 = item("emerald", 64, 0);
    public static final class_1792 field_8529 = item("book", 64, 1);
    public static final class_1792 field_8598 = item("enchanted_book", 1, 0);
    public static final class_1792 field_8574 = item("potion", 1, 0);
    public static final class_1792 field_8436 = item("splash_potion", 1, 0);
    public static final class_1792 field_8150 = item("lingering_potion", 1, 0);

    private class_1802() {
    }

    private static class_1792 food(String name, int nutrition, float saturation) {
        class_4174 food = new class_4174(nutrition, saturation, false, 1.6F, Optional.empty(), List.of());
        // Items here carry only a max stack size and, for foods, a food component; Minecraft's
        // items carry further defaults such as rarity.
        return register(name, new class_1792(Map.of(class_9334.field_50075, food, class_9334.field_50071, 64), 0));
    }

    private static class_1792 item(String name, int maxCount, int enchantability) {
        return register(name, new class_1792(Map.of(class_9334.field_50071, maxCount), enchantability));
    }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }

    /**
     * The body is empty; calling it only makes the class load, which registers the items above.
     */
    static void bootstrap() {
    }
}
