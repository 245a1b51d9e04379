// Stand-in for Minecraft's DynamicRegistryManager (class_5455): the registries the data pack fills.
package net.minecraft;

import java.util.Map;

public final class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries;

    public class_5455(Map<class_5321<?>, class_2378<?>> registries) {
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        return (class_2378<T>) this.registries.get(key);
    }
}
