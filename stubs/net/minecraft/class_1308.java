// Stand-in for Minecraft's MobEntity (class_1308): a mob with a target.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 {
    @Nullable
    private class_1309 target;

    protected class_1308(class_1937 world, float maxHealth) {
        super(world, maxHealth);
    }

    public void method_5980(@Nullable class_1309 target) {
        this.target = target;
    }

    @Nullable
    public class_1309 method_5968() {
        return this.target;
    }
}
