// Stand-in for Minecraft's EnchantedBookItem (class_1772).
package net.minecraft;

public final class class_1772 {
    private class_1772() {
    }

    public static class_1799 method_7808(class_1889 entry) {
        class_1799 book = new class_1799(class_1802.field_8598, 1);
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        builder.method_57547(entry.enchantment(), entry.level());
        book.method_57379(class_9334.field_49643, builder.method_57549());
        return book;
    }
}
