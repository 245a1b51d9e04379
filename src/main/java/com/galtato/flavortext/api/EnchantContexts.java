package com.galtato.flavortext.api;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_8567;

/** Builders for the {@link class_47} contexts enchantment effects are evaluated in. */
public final class EnchantContexts {
    private EnchantContexts() {
    }

    /** Context for an item stack at the given enchantment level. */
    public static class_47 item(class_3218 level, int enchantLevel, class_1799 stack) {
        // Item contexts carry only the stack and the enchantment level. No entity or origin is
        // set.
        class_8567 params = new class_8567.class_8568(level)
                .method_51874(class_181.field_1229, stack)
                .method_51874(class_181.field_51805, enchantLevel)
                .method_51875(class_173.field_51802);
        return new class_47.class_48(params).method_309(Optional.empty());
    }

    /** Context for an entity, with its position as origin, at the given enchantment level. */
    public static class_47 entity(class_3218 level, int enchantLevel, class_1297 entity) {
        // The origin is the entity's position, read once when the context is built.
        class_8567 params = new class_8567.class_8568(level)
                .method_51874(class_181.field_1226, entity)
                .method_51874(class_181.field_51805, enchantLevel)
                .method_51874(class_181.field_24424, entity.method_19538())
                .method_51875(class_173.field_51804);
        return new class_47.class_48(params).method_309(Optional.empty());
    }
}
