// Stand-in for Minecraft's Inventory (class_1263).
package net.minecraft;

public interface class_1263 {
    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    int method_5439();

    default int method_5444() {
        return 99;
    }

    /** markDirty: the contents changed. */
    default void method_5431() {
    }
}
