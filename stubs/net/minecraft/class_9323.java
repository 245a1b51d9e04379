// Stand-in for Minecraft's ComponentMap (class_9323): an immutable map of component types to values.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A final class here; Minecraft's ComponentMap is an interface.
 */
public final class class_9323 {
    final Map<class_9331<?>, Object> values;

    public class_9323(Map<class_9331<?>, Object> values) {
        this.values = Map.copyOf(values);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57830(class_9331<? extends T> type, T fallback) {
        Object value = this.values.get(type);
        return value != null ? (T) value : fallback;
    }

    public boolean method_57832(class_9331<?> type) {
        return this.values.containsKey(type);
    }

    Map<class_9331<?>, Object> copy() {
        return new LinkedHashMap<>(this.values);
    }
}
