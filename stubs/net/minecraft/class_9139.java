// Stand-in for Minecraft's PacketCodec (class_9139). Networking is not rebuilt: nothing is sent.
package net.minecraft;

public interface class_9139<B, V> {
}
