// Stand-in for Minecraft's LootContextParameters (class_181).
package net.minecraft;

/**
 * Only four of Minecraft's loot context parameters exist here.
 */
public final class class_181 {
    public static final class_169<class_1297> field_1226 = param("this_entity");
    public static final class_169<class_1799> field_1229 = param("tool");
    public static final class_169<Integer> field_51805 = param("enchantment_level");
    public static final class_169<class_243> field_24424 = param("origin");

    private class_181() {
    }

    private static <T> class_169<T> param(String name) {
        return new class_169<>(class_2960.method_60655("minecraft", name));
    }
}
