// Stand-in for the game's data pack loading: item tags, enchantments (each effect decoded by its
// component type's codec) and enchantment tags, from data/ on the class path. An entry that does not
// decode is reported with its file's id and skipped.
package net.minecraft.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9323;
import net.minecraft.class_9331;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DataPacks {
    private static final Logger LOG = LoggerFactory.getLogger("DataPacks");
    private static final Gson GSON = new Gson();

    private DataPacks() {
    }

    public static void load(class_3300 resources, class_2378<class_1887> enchantments) {
        bindTags(class_7923.field_41178, resources.readJson("tags/item", GSON));
        resources.readJson("enchantment", GSON).forEach((id, json) -> {
            try {
                class_2378.method_10230(enchantments, id, enchantment(json.getAsJsonObject()));
            } catch (RuntimeException e) {
                LOG.error("Couldn't load enchantment {}: {}", id, e.toString());
            }
        });
        bindTags(enchantments, resources.readJson("tags/enchantment", GSON));
    }

    private static class_1887 enchantment(JsonObject json) {
        String supported = json.get("supported_items").getAsString();
        // Only a tag is accepted here, while the game also takes a single item id or a list of ids
        // in supported_items.
        if (!supported.startsWith("#")) {
            throw new JsonParseException("supported_items must name an item tag: " + supported);
        }
        List<String> exclusive = new ArrayList<>();
        JsonElement set = json.get("exclusive_set");
        if (set != null && set.isJsonArray()) {
            set.getAsJsonArray().forEach(e -> exclusive.add(e.getAsString()));
        } else if (set != null) {
            exclusive.add(set.getAsString());
        }
        Map<class_9331<?>, Object> effects = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("effects").entrySet()) {
            class_9331<?> type = class_7923.field_51832.method_17966(class_2960.parse(e.getKey()))
                    .orElseThrow(() -> new JsonParseException("Unknown effect component " + e.getKey()));
            effects.put(type, type.codec().decode(e.getValue()));
        }
        return new class_1887(
                class_2561.method_43471(json.getAsJsonObject("description").get("translate").getAsString()),
                class_6862.method_40092(class_7924.field_41197, class_2960.parse(supported.substring(1))),
                json.get("weight").getAsInt(), json.get("max_level").getAsInt(), cost(json, "min_cost"),
                cost(json, "max_cost"), json.get("anvil_cost").getAsInt(), List.copyOf(exclusive),
                new class_9323(effects));
    }

    private static int[] cost(JsonObject json, String name) {
        JsonObject cost = json.getAsJsonObject(name);
        return new int[] {cost.get("base").getAsInt(), cost.get("per_level_above_first").getAsInt()};
    }

    private static <T> void bindTags(class_2378<T> registry, Map<class_2960, JsonElement> files) {
        files.forEach((id, json) -> {
            List<class_6880.class_6883<T>> entries = new ArrayList<>();
            // Values must be plain ids here: the game also resolves nested #tag values and objects
            // with a required flag, and it fails the whole tag on an unknown id instead of
            // skipping that id with a warning.
            for (JsonElement value : json.getAsJsonObject().getAsJsonArray("values")) {
                registry.entry(class_2960.parse(value.getAsString())).ifPresentOrElse(entries::add,
                        () -> LOG.warn("Tag {} names unknown entry {}", id, value.getAsString()));
            }
            registry.bindTag(class_6862.method_40092(registry.key(), id), entries);
        });
    }
}
