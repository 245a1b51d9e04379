// Stand-in for Minecraft's RegistryEntry (class_6880): a registered value with its key and tags.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public interface class_6880<T> {
    T comp_349();

    boolean method_40220(class_6862<T> tag);

    boolean method_40225(class_5321<T> key);

    /** A value that is not in any registry. */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6883<>(null, value);
    }

    /** A registry entry: its key, value and the tags that hold it. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;
        final Set<class_6862<T>> tags = new HashSet<>();

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return this.value;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return this.tags.contains(tag);
        }

        @Override
        public boolean method_40225(class_5321<T> key) {
            return key.equals(this.key);
        }

        public class_5321<T> key() {
            return this.key;
        }

        @Override
        public String toString() {
            return String.valueOf(this.key == null ? this.value : this.key.id());
        }
    }
}
