// Stand-in for Minecraft's EnchantmentEntityEffect (class_9721), with the vanilla
// minecraft:apply_mob_effect that the data pack uses.
package net.minecraft;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface class_9721 {
    /** Dispatches on "type" through the entity effect type registry. */
    Codec<class_9721> field_51707 = json -> {
        var obj = json.getAsJsonObject();
        class_2960 type = class_2960.parse(obj.get("type").getAsString());
        MapCodec<? extends class_9721> codec = class_7923.field_51834.method_17966(type)
                .orElseThrow(() -> new JsonParseException("Unknown entity effect type " + type));
        return codec.decode(obj);
    };

    void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos);

    MapCodec<? extends class_9721> method_60219();

    /** minecraft:apply_mob_effect: the effect for a duration (seconds) and amplifier drawn between the bounds. */
    record ApplyMobEffect(class_6880<class_1291> toApply, class_9704 minDuration, class_9704 maxDuration,
                          class_9704 minAmplifier, class_9704 maxAmplifier) implements class_9721 {
        /**
         * Reads one effect id, while Minecraft's to_apply is an effect list from which one is
         * picked at random.
         */
        private static final Codec<class_6880<class_1291>> EFFECT = class_2960.CODEC.xmap(id ->
                class_7923.field_41174.entry(id).orElseThrow(() -> new JsonParseException("Unknown effect " + id)));
        public static final MapCodec<ApplyMobEffect> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                EFFECT.fieldOf("to_apply").forGetter(ApplyMobEffect::toApply),
                class_9704.field_51690.fieldOf("min_duration").forGetter(ApplyMobEffect::minDuration),
                class_9704.field_51690.fieldOf("max_duration").forGetter(ApplyMobEffect::maxDuration),
                class_9704.field_51690.fieldOf("min_amplifier").forGetter(ApplyMobEffect::minAmplifier),
                class_9704.field_51690.fieldOf("max_amplifier").forGetter(ApplyMobEffect::maxAmplifier)
        ).apply(i, ApplyMobEffect::new));

        @Override
        public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
            if (user instanceof class_1309 living) {
                // One draw sets both duration and amplifier here, while Minecraft draws them
                // separately.
                float t = world.field_9229.method_43057();
                float seconds = between(t, this.minDuration.method_60188(level), this.maxDuration.method_60188(level));
                float amplifier = between(t, this.minAmplifier.method_60188(level), this.maxAmplifier.method_60188(level));
                living.method_6092(new class_1293(this.toApply, Math.round(seconds * 20),
                        Math.max(0, Math.round(amplifier)), false, true));
            }
        }

        private static float between(float t, float min, float max) {
            return min + (max - min) * t;
        }

        @Override
        public MapCodec<ApplyMobEffect> method_60219() {
            return CODEC;
        }
    }
}
