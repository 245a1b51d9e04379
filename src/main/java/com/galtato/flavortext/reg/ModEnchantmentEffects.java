/*
 * Defines twenty-one class_9331 components and six named entity-effect MapCodecs, queuing them in
 * two insertion-ordered maps while the class initializes. The value components share one list
 * codec, the flags share class_3902.field_51563, and ON_EAT uses the entity-effect list codec. The
 * static block queues the codecs after every field exists. bootstrap registers components into
 * class_7923.field_51832 and then the codecs into class_7923.field_51834, all under "flavortext"
 * ids.
 */
package com.galtato.flavortext.reg;

import com.galtato.flavortext.effect.AbsorbOverflowEffect;
import com.galtato.flavortext.effect.ClearEffectsEffect;
import com.galtato.flavortext.effect.FeedEffect;
import com.galtato.flavortext.effect.FeedNearbyEffect;
import com.galtato.flavortext.effect.GiveItemEffect;
import com.galtato.flavortext.effect.LureMobsEffect;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_173;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3902;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.minecraft.class_9698;
import net.minecraft.class_9721;
import net.minecraft.class_9723;

public final class ModEnchantmentEffects {
    private ModEnchantmentEffects() {}

    /**
     * Both maps sit at the top so they exist before any component field or the static block puts
     * entries into them.
     */
    private static final Map<String, class_9331<?>> PENDING_COMPONENTS = new LinkedHashMap<>();
    private static final Map<String, MapCodec<? extends class_9721>> PENDING_ENTITY_EFFECTS =
            new LinkedHashMap<>();

    /**
     * Only queues the codec; nothing reaches class_7923.field_51834 until bootstrap runs.
     */
    private static void entityEffect(String name, MapCodec<? extends class_9721> codec) {
        PENDING_ENTITY_EFFECTS.put(name, codec);
    }

    /**
     * Built once and shared by every value component. Both list codecs must stay above the
     * component fields because value() and register() read them during class initialization.
     * Declared later, they would still be null when passed to method_57881.
     */
    private static final Codec<List<class_9698<class_9723>>> VALUE_LIST =
            class_9698.method_60004(class_9723.field_51709, class_173.field_51802).listOf();

    /**
     * Same shape as VALUE_LIST, but built from class_9721.field_51707 and class_173.field_51804,
     * so ON_EAT lists hold class_9721 entries.
     */
    private static final Codec<List<class_9698<class_9721>>> ENTITY_LIST =
            class_9698.method_60004(class_9721.field_51707, class_173.field_51804).listOf();

    // ---- Value components ----
    public static final class_9331<List<class_9698<class_9723>>> NUTRITION
            = value("nutrition");
    /**
     * Every value component has the same type and codec; only the queued name sets them apart. For
     * example, value("saturation") queues a type built with VALUE_LIST under "saturation", and
     * bootstrap registers it at id("saturation").
     */
    public static final class_9331<List<class_9698<class_9723>>> SATURATION
            = value("saturation");
    public static final class_9331<List<class_9698<class_9723>>> EAT_SECONDS
            = value("eat_seconds");
    public static final class_9331<List<class_9698<class_9723>>> MAX_STACK_SIZE
            = value("max_stack_size");
    public static final class_9331<List<class_9698<class_9723>>> CONSUME_CHANCE
            = value("consume_chance");
    public static final class_9331<List<class_9698<class_9723>>> EAT_COUNT
            = value("eat_count");
    public static final class_9331<List<class_9698<class_9723>>> EAT_COOLDOWN
            = value("eat_cooldown");
    public static final class_9331<List<class_9698<class_9723>>> REGROW_INTERVAL
            = value("regrow_interval");
    public static final class_9331<List<class_9698<class_9723>>> RETURN_SEED_CHANCE
            = value("return_seed_chance");

    // ---- Variety effects ----
    public static final class_9331<List<class_9698<class_9723>>> VARIETY_BONUS
            = value("variety_bonus");
    public static final class_9331<List<class_9698<class_9723>>> VARIETY_CAP
            = value("variety_cap");

    // ---- Boolean components ----
    public static final class_9331<class_3902> ALWAYS_EDIBLE       = flag("always_edible");
    /**
     * All flags share class_3902.field_51563 through flag, so, like the value components, they
     * differ only by name.
     */
    public static final class_9331<class_3902> EAT_WHILE_MOVING    = flag("eat_while_moving");
    public static final class_9331<class_3902> KEEP_ON_DEATH       = flag("keep_on_death");
    public static final class_9331<class_3902> EAT_WHOLE_STACK     = flag("eat_whole_stack");
    public static final class_9331<class_3902> FEED_ANIMALS        = flag("feed_animals");
    public static final class_9331<class_3902> PACIFY_MOBS         = flag("pacify_mobs");
    public static final class_9331<class_3902> SAVE_FROM_DEATH     = flag("save_from_death");
    public static final class_9331<class_3902> CARRIES_POTION      = flag("carries_potion");
    public static final class_9331<class_3902> NO_SATURATION       = flag("no_saturation");

    // ---- On-eat entity effects ----
    public static final class_9331<List<class_9698<class_9721>>> ON_EAT =
            register("on_eat", ENTITY_LIST);

    static {
        // These names only need to be unique within PENDING_ENTITY_EFFECTS. A component with the
        // same name sits in the other map and is registered to a different class_7923 field.
        entityEffect("feed", FeedEffect.CODEC);
        entityEffect("feed_nearby", FeedNearbyEffect.CODEC);
        entityEffect("clear_effects", ClearEffectsEffect.CODEC);
        entityEffect("absorb_overflow", AbsorbOverflowEffect.CODEC);
        entityEffect("give_item", GiveItemEffect.CODEC);
        entityEffect("lure_mobs", LureMobsEffect.CODEC);
    }

    // ---- Helpers ----

    private static class_9331<List<class_9698<class_9723>>> value(String name) {
        return register(name, VALUE_LIST);
    }

    private static class_9331<class_3902> flag(String name) {
        return register(name, class_3902.field_51563);
    }

    private static <T> class_9331<T> register(String name, Codec<T> codec) {
        // Only a codec is attached before building. Each call makes a new type object, so with a
        // repeated name the map keeps the last one while each field keeps its own.
        class_9331<T> type = class_9331.<T>method_57873().method_57881(codec).method_57880();
        PENDING_COMPONENTS.put(name, type);
        return type;
    }

    private static class_2960 id(String name) {
        return class_2960.method_60655("flavortext", name);
    }

    public static void bootstrap() {
        // Components are registered before entity-effect codecs. Within each map, entries follow
        // the order in which their names were first inserted.
        PENDING_COMPONENTS.forEach((name, type) ->
                class_2378.method_10230(class_7923.field_51832, id(name), type));
        PENDING_ENTITY_EFFECTS.forEach((name, codec) ->
                class_2378.method_10230(class_7923.field_51834, id(name), codec));
    }
}
