// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns (constants only).
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11201 = new class_2400("heart");
    public static final class_2400 field_11211 = new class_2400("happy_villager");
    public static final class_2400 field_11224 = new class_2400("note");

    private class_2398() {
    }
}
