// Stand-in for Minecraft's LootCondition (class_5341): a test on a loot context.
package net.minecraft;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;

import java.util.function.Predicate;

public interface class_5341 extends Predicate<class_47> {
    /** Dispatches on "condition" through the loot condition type registry. */
    Codec<class_5341> CODEC = json -> {
        var obj = json.getAsJsonObject();
        class_2960 id = class_2960.parse(obj.get("condition").getAsString());
        class_5342 type = class_7923.field_41135.method_17966(id)
                .orElseThrow(() -> new JsonParseException("Unknown loot condition " + id));
        return type.codec().decode(obj);
    };

    class_5342 method_29325();
}
