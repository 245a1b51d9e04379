// Stand-in for Minecraft's StatusEffect (class_1291): a category and colour; instant effects act at once.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1291 {
    private final class_4081 category;
    private final int color;

    protected class_1291(class_4081 category, int color) {
        this.category = category;
        this.color = color;
    }

    public class_4081 method_18792() {
        return this.category;
    }

    public boolean method_5561() {
        return false;
    }

    /** applyInstantEffect: what an instant effect does to the target; a plain effect does nothing. */
    public void method_5564(@Nullable class_1297 source, @Nullable class_1297 attacker, class_1309 target,
                            int amplifier, double proximity) {
    }
}
