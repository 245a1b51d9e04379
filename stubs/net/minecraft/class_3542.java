// Stand-in for Minecraft's StringIdentifiable (class_3542): an enum read by its name.
package net.minecraft;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

public interface class_3542 {
    String method_15434();

    /**
     * Unknown names throw here, while Minecraft's codec returns an error result.
     */
    static <E extends Enum<E> & class_3542> Codec<E> method_28140(Supplier<E[]> values) {
        return json -> {
            String name = json.getAsString();
            for (E value : values.get()) {
                if (value.method_15434().equals(name)) {
                    return value;
                }
            }
            throw new JsonParseException("Unknown name " + name);
        };
    }
}
