// Stand-in for Minecraft's ItemEnchantmentsComponent (class_9304): enchantments and their levels.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(new Object2IntLinkedOpenHashMap<>());

    private final Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels;

    private class_9304(Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels) {
        this.levels = levels;
    }

    public boolean method_57543() {
        return this.levels.isEmpty();
    }

    public Set<Object2IntMap.Entry<class_6880<class_1887>>> method_57539() {
        return this.levels.object2IntEntrySet();
    }

    /**
     * Holds no tooltip-visibility flag, which Minecraft's component keeps and compares in equals.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof class_9304 other && other.levels.equals(this.levels);
    }

    @Override
    public int hashCode() {
        return this.levels.hashCode();
    }

    @Override
    public String toString() {
        return this.levels.toString();
    }

    /** Builder, started from an existing component. */
    public static final class class_9305 {
        private final Object2IntLinkedOpenHashMap<class_6880<class_1887>> levels;

        public class_9305(class_9304 from) {
            this.levels = new Object2IntLinkedOpenHashMap<>(from.levels);
        }

        public Set<class_6880<class_1887>> method_57545() {
            return this.levels.keySet();
        }

        public int method_57546(class_6880<class_1887> enchantment) {
            return this.levels.getInt(enchantment);
        }

        /**
         * No cap here, while Minecraft's builder clamps a positive level to 255.
         */
        public void method_57547(class_6880<class_1887> enchantment, int level) {
            if (level <= 0) {
                this.levels.removeInt(enchantment);
            } else {
                this.levels.put(enchantment, level);
            }
        }

        public class_9304 method_57549() {
            return new class_9304(new Object2IntLinkedOpenHashMap<>(this.levels));
        }
    }
}
