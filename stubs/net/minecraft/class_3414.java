// Stand-in for Minecraft's SoundEvent (class_3414). Sounds are not rebuilt.
package net.minecraft;

public record class_3414(String name) {
}
