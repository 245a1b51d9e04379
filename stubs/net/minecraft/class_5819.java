// Stand-in for Minecraft's Random (class_5819), on java.util.Random.
package net.minecraft;

import java.util.Random;

/**
 * A final class here; Minecraft's Random is an interface.
 */
public final class class_5819 {
    private final Random random = new Random();

    private class_5819() {
    }

    public static class_5819 method_43047() {
        return new class_5819();
    }

    public void method_43052(long seed) {
        this.random.setSeed(seed);
    }

    public int method_43048(int bound) {
        return this.random.nextInt(bound);
    }

    public float method_43057() {
        return this.random.nextFloat();
    }
}
