// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

public final class class_5250 implements class_2561 {
    @Nullable
    private final String literal;
    @Nullable
    private final String key;
    private final Object[] args;
    @Nullable
    private class_124 formatting;

    class_5250(@Nullable String literal, @Nullable String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    @Override
    public String getString() {
        if (this.literal != null) {
            return this.literal;
        }
        Object[] shown = Arrays.stream(this.args)
                .map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg)).toArray();
        return String.format(class_2561.Lang.ENTRIES.getOrDefault(this.key, this.key), shown);
    }

    /**
     * Returns the plain string, whereas Minecraft's toString shows the text's structure.
     */
    @Override
    public String toString() {
        return getString();
    }
}
