// Stand-in for Minecraft's HungerManager (class_1702): food level, saturation and exhaustion.
package net.minecraft;

public final class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5.0F;
    private float exhaustion;

    /** add: food capped at 20, then saturation (food times modifier times two) capped at the food level. */
    public void method_7585(int food, float saturationModifier) {
        addInternal(food, food * saturationModifier * 2.0F);
    }

    void eat(class_4174 food) {
        addInternal(food.comp_2491(), food.comp_2492());
    }

    private void addInternal(int food, float saturation) {
        this.foodLevel = class_3532.method_15340(this.foodLevel + food, 0, 20);
        this.saturation = (float) class_3532.method_15350(this.saturation + saturation, 0, this.foodLevel);
    }

    public int method_7586() {
        return this.foodLevel;
    }

    public void method_7580(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public float method_7589() {
        return this.saturation;
    }

    public void method_7581(float saturation) {
        this.saturation = saturation;
    }

    public float method_35219() {
        return this.exhaustion;
    }

    public void method_35218(float exhaustion) {
        this.exhaustion = exhaustion;
    }
}
