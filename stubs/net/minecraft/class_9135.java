// Stand-in for Minecraft's PacketCodecs (class_9135). Networking is not rebuilt: nothing is sent.
package net.minecraft;

public final class class_9135 {
    public static final class_9139<Object, Integer> field_48550 = new class_9139<>() { };

    private class_9135() {
    }
}
