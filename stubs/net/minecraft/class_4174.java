// Stand-in for Minecraft's FoodComponent (class_4174).
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;

public record class_4174(int comp_2491, float comp_2492, boolean comp_2493, float comp_2494,
                         Optional<class_1799> comp_2794, List<class_9423> comp_2495) {
    /**
     * Unlike Minecraft's codec, this reads no using_converts_to or effects fields, so decoded food
     * always has none.
     */
    private static final MapCodec<class_4174> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.fieldOf("nutrition").forGetter(class_4174::comp_2491),
            Codec.FLOAT.fieldOf("saturation").forGetter(class_4174::comp_2492),
            Codec.BOOL.optionalFieldOf("can_always_eat", false).forGetter(class_4174::comp_2493),
            Codec.FLOAT.optionalFieldOf("eat_seconds", 1.6F).forGetter(class_4174::comp_2494)
    ).apply(i, (n, s, always, seconds) -> new class_4174(n, s, always, seconds, Optional.empty(), List.of())));
    public static final Codec<class_4174> field_49992 = MAP_CODEC.codec();
    public static final class_9139<Object, class_4174> field_49993 = new class_9139<>() { };

    /** A status effect the food gives with a probability. */
    public record class_9423(class_1293 comp_2496, float comp_2497) {
    }
}
