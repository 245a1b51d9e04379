/*
 * Creates three class_9331 objects while the class initializes and queues them by name. bootstrap
 * then registers each one into class_7923.field_49658 under a "flavortext" id. The suppliers hand
 * out the already built objects whether or not bootstrap has run, so registration depends only on
 * bootstrap being called.
 */
package com.galtato.flavortext.reg;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

public final class ModDataComponents {
    private ModDataComponents() {}

    /**
     * Static fields initialize top to bottom, so this map must stay above the register calls;
     * below them, register would write into a null map.
     */
    private static final Map<String, class_9331<?>> PENDING = new LinkedHashMap<>();

    public static final Supplier<class_9331<class_4174>> BASE_FOOD =
            register("base_food", b -> b
                    .method_57881(class_4174.field_49992)
                    .method_57882(class_4174.field_49993));

    public static final Supplier<class_9331<Integer>> SEASONING_VERSION =
            register("seasoning_version", b -> b
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550));

    public static final Supplier<class_9331<Integer>> CORNUCOPIA_CAP =
            register("cornucopia_cap", b -> b
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_48550));

    private static <T> Supplier<class_9331<T>> register(
            String name,
            UnaryOperator<class_9331.class_9332<T>> builder) {
        // The caller's lambda only configures a fresh builder, and method_57880 builds at once.
        // Putting a name that is already queued replaces the type but keeps that name's first slot
        // in the LinkedHashMap order.
        class_9331<T> type = builder.apply(class_9331.method_57873()).method_57880();
        PENDING.put(name, type);
        return () -> type;
    }

    public static void bootstrap() {
        PENDING.forEach((name, type) ->
                class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("flavortext", name), type));
    }
}
