// Stand-in for Minecraft's AnimalEntity (class_1429): breeding age (negative while a baby) and love.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1429 extends class_1308 {
    private int breedingAge;
    private int loveTicks;
    @Nullable
    private class_1657 lovedBy;

    protected class_1429(class_1937 world, float maxHealth) {
        super(world, maxHealth);
    }

    public boolean method_6109() {
        return this.breedingAge < 0;
    }

    public int method_5618() {
        return this.breedingAge;
    }

    public void method_5614(int age) {
        this.breedingAge = age;
    }

    /** growUp: the age moves the given seconds towards adult (an adult's age stays 0). */
    public void method_5620(int seconds, boolean overGrow) {
        this.breedingAge = Math.min(0, this.breedingAge + seconds * 20);
    }

    /** canEat: not in love yet (the breeding age is not asked). */
    public boolean method_6482() {
        return this.loveTicks <= 0;
    }

    public void method_6480(@Nullable class_1657 player) {
        this.loveTicks = 600;
        this.lovedBy = player;
    }

    public boolean method_27855() {
        return this.loveTicks > 0;
    }

    @Override
    public void tick() {
        super.tick();
        if (this.breedingAge != 0) {
            // Babies and adults on breeding cooldown lose their love.
            this.loveTicks = 0;
        } else if (this.loveTicks > 0) {
            this.loveTicks--;
        }
    }
}
