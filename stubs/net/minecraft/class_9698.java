// Stand-in for Minecraft's EnchantmentEffectEntry (class_9698): an effect and its optional requirements.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

public record class_9698<T>(T comp_2680, Optional<class_5341> comp_2681) {
    public boolean method_60006(class_47 context) {
        return this.comp_2681.map(condition -> condition.test(context)).orElse(true);
    }

    /**
     * Ignores contextType, which Minecraft uses to validate the requirements' loot context.
     */
    public static <T> Codec<class_9698<T>> method_60004(Codec<T> effectCodec, class_176 contextType) {
        MapCodec<class_9698<T>> codec = RecordCodecBuilder.mapCodec(i -> i.group(
                effectCodec.fieldOf("effect").forGetter(class_9698<T>::comp_2680),
                class_5341.CODEC.optionalFieldOf("requirements").forGetter(class_9698<T>::comp_2681)
        ).apply(i, class_9698::new));
        return codec.codec();
    }
}
