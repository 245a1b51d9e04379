// Stand-in for Minecraft's Property (class_3915): an int a menu shows.
package net.minecraft;

public final class class_3915 {
    private int value;

    public int method_17407() {
        return this.value;
    }

    public void method_17404(int value) {
        this.value = value;
    }
}
