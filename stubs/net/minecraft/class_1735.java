// Stand-in for Minecraft's Slot (class_1735): one slot of an inventory in a menu.
package net.minecraft;

public class class_1735 {
    public final class_1263 field_7871;
    private final int index;
    public final int field_7873;
    public final int field_7872;
    public int field_7874;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public int method_7675() {
        return this.field_7871.method_5444();
    }

    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public class_1799 method_7677() {
        return this.field_7871.method_5438(this.index);
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public void method_53512(class_1799 stack) {
        this.field_7871.method_5447(this.index, stack);
        method_7668();
    }

    public void method_7668() {
        this.field_7871.method_5431();
    }

    public void method_7667(class_1657 player, class_1799 stack) {
        method_7668();
    }

    /** insertStack: moves as much of the stack as the slot takes into it; returns what is left. */
    public class_1799 insertStack(class_1799 stack) {
        if (stack.method_7960() || !method_7680(stack) || method_7681()) {
            return stack;
        }
        method_53512(stack.method_7971(method_7676(stack)));
        return stack;
    }
}
