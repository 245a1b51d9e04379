// Stand-in for Minecraft's EnchantmentValueEffect (class_9723): add, multiply or set a value.
package net.minecraft;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

public interface class_9723 {
    Codec<class_9723> field_51709 = json -> {
        var obj = json.getAsJsonObject();
        String type = obj.get("type").getAsString();
        // Only add, multiply and set are known; Minecraft's all_of and remove_binomial types, and
        // unprefixed ids, throw here.
        return switch (type) {
            case "minecraft:add" -> new Add(class_9704.field_51690.fieldOf("value").decode(obj));
            case "minecraft:multiply" -> new Multiply(class_9704.field_51690.fieldOf("factor").decode(obj));
            case "minecraft:set" -> new Set(class_9704.field_51690.fieldOf("value").decode(obj));
            default -> throw new JsonParseException("Unknown value effect type " + type);
        };
    };

    float method_60213(int level, class_5819 random, float input);

    record Add(class_9704 value) implements class_9723 {
        @Override
        public float method_60213(int level, class_5819 random, float input) {
            return input + this.value.method_60188(level);
        }
    }

    record Multiply(class_9704 factor) implements class_9723 {
        @Override
        public float method_60213(int level, class_5819 random, float input) {
            return input * this.factor.method_60188(level);
        }
    }

    record Set(class_9704 value) implements class_9723 {
        @Override
        public float method_60213(int level, class_5819 random, float input) {
            return this.value.method_60188(level);
        }
    }
}
