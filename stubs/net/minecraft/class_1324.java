// Stand-in for Minecraft's EntityAttributeInstance (class_1324): the modifiers on an attribute.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_1324 {
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    @Nullable
    public class_1322 method_6199(class_2960 id) {
        return this.modifiers.get(id);
    }

    public void method_26835(class_1322 modifier) {
        // Here an id already present is replaced, while the game throws for a duplicate temporary
        // modifier.
        this.modifiers.put(modifier.id(), modifier);
    }

    public void method_6200(class_2960 id) {
        this.modifiers.remove(id);
    }
}
