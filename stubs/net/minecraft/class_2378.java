// Stand-in for Minecraft's Registry (class_2378): ids to values, their entries and tags.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_6862<T>, List<class_6880<T>>> tags = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    public static <T> class_6880.class_6883<T> method_47985(class_2378<T> registry, class_2960 id, T value) {
        return registry.add(id, value);
    }

    /**
     * This registry is never frozen, so additions work at any time, while Minecraft's registries
     * reject them once frozen.
     */
    private class_6880.class_6883<T> add(class_2960 id, T value) {
        if (this.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + this.key.id());
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_5321.method_29179(this.key, id), value);
        this.byId.put(id, entry);
        this.byValue.put(value, entry);
        return entry;
    }

    public Optional<T> method_17966(class_2960 id) {
        return Optional.ofNullable(this.byId.get(id)).map(class_6880::comp_349);
    }

    public Optional<class_6880.class_6883<T>> entry(class_2960 id) {
        return Optional.ofNullable(this.byId.get(id));
    }

    public class_6880.class_6883<T> entryOf(T value) {
        return this.byValue.get(value);
    }

    public Collection<class_6880.class_6883<T>> entries() {
        return this.byId.values();
    }

    /**
     * An unbound tag gives an empty Optional, and a bound one gives a plain list rather than
     * Minecraft's named list.
     */
    public Optional<List<class_6880<T>>> method_40266(class_6862<T> tag) {
        return Optional.ofNullable(this.tags.get(tag));
    }

    /** Binds a tag to its entries (data pack loading). */
    public void bindTag(class_6862<T> tag, List<class_6880.class_6883<T>> entries) {
        this.tags.put(tag, new ArrayList<>(entries));
        entries.forEach(entry -> entry.tags.add(tag));
    }

    public class_5321<? extends class_2378<T>> key() {
        return this.key;
    }
}
