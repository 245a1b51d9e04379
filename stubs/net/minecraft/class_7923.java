// Stand-in for Minecraft's Registries (class_7923): the static registries the mod reads and writes.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Only six registries here, where Minecraft's Registries holds many more.
 */
public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(class_5321.ofRegistry("data_component_type"));
    public static final class_2378<class_9331<?>> field_51832 =
            new class_2378<>(class_5321.ofRegistry("enchantment_effect_component_type"));
    public static final class_2378<MapCodec<? extends class_9721>> field_51834 =
            new class_2378<>(class_5321.ofRegistry("enchantment_entity_effect_type"));
    public static final class_2378<class_5342> field_41135 = new class_2378<>(class_5321.ofRegistry("loot_condition_type"));
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_5321.ofRegistry("mob_effect"));

    private class_7923() {
    }
}
