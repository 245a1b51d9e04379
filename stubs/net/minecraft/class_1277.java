// Stand-in for Minecraft's SimpleInventory (class_1277): slots of stacks that report their changes.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
    private final class_1799[] stacks;
    private Runnable listener = () -> { };

    public class_1277(int size) {
        this.stacks = new class_1799[size];
        Arrays.fill(this.stacks, class_1799.field_8037);
    }

    public void setListener(Runnable listener) {
        this.listener = listener;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.stacks[slot];
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Unlike the game's SimpleInventory, which trims an oversized stack to the slot's maximum,
        // this stub stores the stack uncapped.
        this.stacks[slot] = stack;
        method_5431();
    }

    @Override
    public int method_5439() {
        return this.stacks.length;
    }

    @Override
    public void method_5431() {
        this.listener.run();
    }
}
