// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays (constants only).
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_19149 = new class_3414("absorb");
    public static final class_3414 field_14978 = new class_3414("clear_effects");
    public static final class_3414 field_14709 = new class_3414("feed_nearby");
    public static final class_3414 field_38076 = new class_3414("lure_mobs");
    public static final class_3414 field_20614 = new class_3414("beastfeast");

    private class_3417() {
    }
}
