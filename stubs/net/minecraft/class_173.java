// Stand-in for Minecraft's LootContextTypes (class_173).
package net.minecraft;

public final class class_173 {
    /**
     * Only two of Minecraft's many types.
     */
    public static final class_176 field_51802 = new class_176(class_2960.method_60655("minecraft", "enchanted_item"));
    public static final class_176 field_51804 = new class_176(class_2960.method_60655("minecraft", "enchanted_entity"));

    private class_173() {
    }
}
