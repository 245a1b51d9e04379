// Stand-in for Minecraft's LootContext (class_47).
package net.minecraft;

import java.util.Optional;

import org.jetbrains.annotations.Nullable;

public final class class_47 {
    private final class_8567 parameters;

    private class_47(class_8567 parameters) {
        this.parameters = parameters;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_296(class_169<T> parameter) {
        return (T) this.parameters.values.get(parameter);
    }


    public static final class class_48 {
        private final class_8567 parameters;

        public class_48(class_8567 parameters) {
            this.parameters = parameters;
        }

        /**
         * Ignores randomSequence, which Minecraft uses to choose the context's random source.
         */
        public class_47 method_309(Optional<class_2960> randomSequence) {
            return new class_47(this.parameters);
        }
    }
}
