// Stand-in for Minecraft's Item (class_1792): default components, enchantability and the finish of a use.
package net.minecraft;

import java.util.Map;

public class class_1792 {
    private final class_9323 components;
    private final int enchantability;

    public class_1792(Map<class_9331<?>, Object> components, int enchantability) {
        this.components = new class_9323(components);
        this.enchantability = enchantability;
    }

    public class_6880.class_6883<class_1792> method_40131() {
        return class_7923.field_41178.entryOf(this);
    }

    public class_9323 method_57347() {
        return this.components;
    }

    /** isEnchantable: a single item with an enchantability. */
    public boolean method_7870(class_1799 stack) {
        return stack.method_7947() == 1 && method_7837() > 0;
    }

    /** getEnchantability. */
    public int method_7837() {
        return this.enchantability;
    }

    /** finishUsing: food is eaten by the user; other items stay as they are. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.field_50075);
        if (food == null) {
            return stack;
        }
        if (user instanceof class_1657 player) {
            player.method_7344().eat(food);
        }
        for (class_4174.class_9423 possible : food.comp_2495()) {
            if (world.field_9229.method_43057() < possible.comp_2497()) {
                user.method_6092(possible.comp_2496());
            }
        }
        if (!(user instanceof class_1657 player && player.method_31549().field_7477)) {
            stack.method_7934(1);
        }
        return stack;
    }

    @Override
    public String toString() {
        class_6880.class_6883<class_1792> entry = method_40131();
        return entry != null ? entry.key().id().toString() : super.toString();
    }
}
