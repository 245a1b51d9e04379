// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (the first selected as the main
// hand) and the off hand.
package net.minecraft;

public final class class_1661 extends class_1277 {
    public static final int OFF_HAND = 36;
    final class_1657 player;

    public class_1661(class_1657 player) {
        super(37);
        this.player = player;
    }

    /** insertStack: merges into matching stacks, then fills empty main slots; true when all of it fit. */
    public boolean method_7394(class_1799 stack) {
        for (int slot = 0; slot < OFF_HAND && !stack.method_7960(); slot++) {
            class_1799 present = method_5438(slot);
            if (!present.method_7960() && class_1799.canCombine(present, stack)) {
                int moved = Math.min(stack.method_7947(), present.method_7914() - present.method_7947());
                if (moved > 0) {
                    present.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int slot = 0; slot < OFF_HAND && !stack.method_7960(); slot++) {
            if (method_5438(slot).method_7960()) {
                method_5447(slot, stack.method_7971(stack.method_7914()));
            }
        }
        return stack.method_7960();
    }
}
