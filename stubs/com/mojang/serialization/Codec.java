// Stand-in for Mojang DataFixerUpper's Codec: decodes a value from Gson's JsonElement (nothing is encoded).
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Failures escape as exceptions, unlike DataFixerUpper, whose decoding returns them in a
 * DataResult.
 */
public interface Codec<A> {
    Codec<Integer> INT = json -> json.getAsJsonPrimitive().getAsInt();
    Codec<Float> FLOAT = json -> json.getAsJsonPrimitive().getAsFloat();
    Codec<Boolean> BOOL = json -> json.getAsJsonPrimitive().getAsBoolean();
    Codec<String> STRING = json -> json.getAsJsonPrimitive().getAsString();

    /** Decodes the value, or throws JsonParseException (or Gson's own exception) when it does not fit. */
    A decode(JsonElement json);

    /**
     * Takes only the decoding function; DataFixerUpper's xmap also takes the reverse mapping.
     */
    default <B> Codec<B> xmap(Function<A, B> to) {
        return json -> to.apply(decode(json));
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) {
                throw new JsonParseException("Not a list: " + json);
            }
            List<A> out = new ArrayList<>();
            for (JsonElement element : (JsonArray) json) {
                out.add(decode(element));
            }
            return List.copyOf(out);
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return obj -> {
            JsonElement value = obj.get(name);
            if (value == null) {
                throw new JsonParseException("No key " + name + " in " + obj);
            }
            return decode(value);
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return obj -> obj.has(name) ? decode(obj.get(name)) : defaultValue;
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return obj -> obj.has(name) ? Optional.of(decode(obj.get(name))) : Optional.empty();
    }
}
