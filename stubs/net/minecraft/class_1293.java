// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with a duration that counts down.
package net.minecraft;

public final class class_1293 {
    private final class_6880<class_1291> effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean particles;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean particles) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
    }

    public class_1293(class_1293 other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.particles);
    }

    public class_6880<class_1291> method_5579() {
        return this.effect;
    }

    public int method_5584() {
        return this.duration;
    }

    public int method_5578() {
        return this.amplifier;
    }

    public boolean method_5591() {
        return this.ambient;
    }

    public boolean method_5581() {
        return this.particles;
    }

    /** One tick: the duration counts down; false once it has run out. */
    boolean tick() {
        // An infinite duration of -1 becomes -2 here, so the effect is dropped after one tick,
        // whereas in the game it never runs out.
        return --this.duration > 0;
    }

    @Override
    public String toString() {
        return this.effect + " x" + (this.amplifier + 1) + " " + this.duration + "t";
    }
}
