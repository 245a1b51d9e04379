// Stand-in for Minecraft's PlayerEntity (class_1657): hunger, inventory (hands), abilities, item
// cooldowns and experience levels.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1702 hunger = new class_1702();
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1796 cooldowns = new class_1796();
    public int field_7520;

    protected class_1657(class_1937 world) {
        super(world, 20.0F);
    }

    public class_1702 method_7344() {
        return this.hunger;
    }

    public class_1661 method_31548() {
        return this.inventory;
    }

    public class_1656 method_31549() {
        return this.abilities;
    }

    public class_1796 method_7357() {
        return this.cooldowns;
    }

    /** addExperienceLevels. */
    public void method_7316(int levels) {
        this.field_7520 = Math.max(0, this.field_7520 + levels);
    }

    /** dropItem: the stack lies in the world at the player. */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        method_37908().dropped.add(stack);
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return this.inventory.method_5438(hand == class_1268.field_5808 ? 0 : class_1661.OFF_HAND);
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        this.inventory.method_5447(hand == class_1268.field_5808 ? 0 : class_1661.OFF_HAND, stack);
    }

    /** Starts eating only when hungry, or when the food can always be eaten; not while on cooldown. */
    @Override
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food != null && (this.cooldowns.method_7904(stack.method_7909())
                || !this.abilities.field_7477 && !food.comp_2493() && this.hunger.method_7586() >= 20)) {
            return;
        }
        super.method_6019(hand);
    }

    /** On death the inventory drops where the player stood. */
    @Override
    protected void onDeath(class_1282 source) {
        super.onDeath(source);
        for (int slot = 0; slot < this.inventory.method_5439(); slot++) {
            if (!this.inventory.method_5438(slot).method_7960()) {
                method_7328(this.inventory.method_5438(slot), false);
                this.inventory.method_5447(slot, class_1799.field_8037);
            }
        }
    }

    @Override
    public void tick() {
        this.cooldowns.tick();
        super.tick();
    }
}
