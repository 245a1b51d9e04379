// Stand-in for Minecraft's EnchantmentHelper (class_1890).
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    /** A stack's enchantments: the stored ones for an enchanted book. */
    public static class_9304 method_57532(class_1799 stack) {
        return stack.method_57825(componentOf(stack), class_9304.field_49385);
    }

    public static void method_57530(class_1799 stack, class_9304 enchantments) {
        stack.method_57379(componentOf(stack), enchantments);
    }

    private static class_9331<class_9304> componentOf(class_1799 stack) {
        return stack.method_31574(class_1802.field_8598) ? class_9334.field_49643 : class_9334.field_49633;
    }

    /** getEnchantmentCost: a row's level requirement, rising with the row and the table's power. */
    public static int method_8227(class_5819 random, int slot, int power, class_1799 stack) {
        if (stack.method_7909().method_7837() <= 0) {
            return 0;
        }
        int base = 1 + power + random.method_43048(power / 2 + 2);
        return Math.max(slot + 1, base * (slot + 1) / 3);
    }
}
