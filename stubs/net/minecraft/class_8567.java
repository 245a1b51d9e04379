// Stand-in for Minecraft's LootContextParameterSet (class_8567): the parameters of a loot context.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_8567 {
    final class_3218 world;
    final class_176 type;
    final Map<class_169<?>, Object> values;

    private class_8567(class_3218 world, class_176 type, Map<class_169<?>, Object> values) {
        this.world = world;
        this.type = type;
        this.values = Map.copyOf(values);
    }

    public static final class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> values = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            this.values.put(parameter, value);
            return this;
        }

        /**
         * Unlike Minecraft, this accepts any parameters for the type without checking for required
         * or disallowed ones.
         */
        public class_8567 method_51875(class_176 type) {
            return new class_8567(this.world, type, this.values);
        }
    }
}
