// Stand-in for Minecraft's EnchantmentLevelBasedValue (class_9704): a number that depends on the level.
package net.minecraft;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public interface class_9704 {
    Codec<class_9704> field_51690 = json -> {
        if (json.isJsonPrimitive()) {
            return method_60186(json.getAsFloat());
        }
        var obj = json.getAsJsonObject();
        String type = obj.get("type").getAsString();
        // Knows only these full ids; Minecraft also takes unprefixed ids and types such as clamped
        // and fraction.
        return switch (type) {
            case "minecraft:constant" -> method_60186(obj.get("value").getAsFloat());
            case "minecraft:linear" -> new Linear(obj.get("base").getAsFloat(),
                    obj.get("per_level_above_first").getAsFloat());
            default -> throw new JsonParseException("Unknown level-based value type " + type);
        };
    };

    float method_60188(int level);

    static class_9704 method_60186(float value) {
        return new Constant(value);
    }

    record Constant(float value) implements class_9704 {
        @Override
        public float method_60188(int level) {
            return this.value;
        }
    }

    record Linear(float base, float perLevelAboveFirst) implements class_9704 {
        @Override
        public float method_60188(int level) {
            return this.base + this.perLevelAboveFirst * (level - 1);
        }
    }
}
