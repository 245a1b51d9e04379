/*
 * Loads JSON data resources that map an input item to a stack to give back, and hands that stack
 * out when a seasoned food is eaten. On reload, method_18789 reads the files and then method_18788
 * rebuilds the map through apply. give reads the same static INSTANCE map, so it finds nothing
 * until a reload has run.
 */
package com.galtato.flavortext.event;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3300;
import net.minecraft.class_3695;
import net.minecraft.class_4309;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The small data map behind homegrown: a JSON resource lists consumable items and
 * what eating one drops back.
 * <p>
 * Example ({@code data/flavortext/flavortext_homegrown/potatoes.json}):
 * <pre>{ "input": "minecraft:baked_potato", "result": "minecraft:potato", "count": 1 }</pre>
 */
public final class HomegrownMap extends class_4309 implements IdentifiableResourceReloadListener {

    private static final Logger LOG = LoggerFactory.getLogger("flavortext/homegrown");
    private static final Gson GSON = new GsonBuilder().create();

    public static final HomegrownMap INSTANCE = new HomegrownMap();

    private final Map<class_1792, class_1799> results = new HashMap<>();

    private HomegrownMap() {
        super(GSON, "flavortext_homegrown");
    }

    protected void apply(Map<class_2960, JsonElement> files, class_3300 manager, class_3695 profiler) {
        // Clearing first means a reload drops entries whose files were removed. Each entry stands
        // alone: a bad one is logged and skipped. When two files name the same input, the one read
        // later wins.
        results.clear();
        for (var entry : files.entrySet()) {
            try {
                JsonObject obj = entry.getValue().getAsJsonObject();
                class_1792 input = itemOf(obj.get("input").getAsString());
                class_1792 result = itemOf(obj.get("result").getAsString());
                // A missing count defaults to 1, and a count of 0 or less is raised to 1.
                int count = obj.has("count") ? obj.get("count").getAsInt() : 1;
                if (input == null || result == null) {
                    LOG.warn("Skipping {}: unknown item", entry.getKey());
                    continue;
                }
                results.put(input, new class_1799(result, Math.max(1, count)));
            } catch (RuntimeException e) {
                LOG.warn("Skipping malformed homegrown entry {}: {}", entry.getKey(), e.toString());
            }
        }
        LOG.info("Loaded {} homegrown entries", results.size());
    }

    private static class_1792 itemOf(String id) {
        class_2960 key = class_2960.method_12829(id);
        // Returns null both for a string that does not parse as an identifier and for an
        // identifier with no registered item.
        return key == null ? null : class_7923.field_41178.method_17966(key).orElse(null);
    }

    /** Gives the player what they grew from eating this, if anything. */
    public static void give(class_1657 player, class_1799 eaten) {
        class_1799 result = INSTANCE.results.get(eaten.method_7909());
        if (result == null) {
            return;
        }
        // The stored stack is copied so the inventory cannot change the map's entry. Whatever the
        // inventory refuses is dropped at the player instead.
        class_1799 copy = result.method_7972();
        if (!player.method_31548().method_7394(copy)) {
            player.method_7328(copy, false);
        }
    }

    @Override
    public class_2960 getFabricId() {
        return class_2960.method_60655("flavortext", "homegrown");
    }

    protected void method_18788(Map<class_2960, JsonElement> prepared, class_3300 manager, class_3695 profiler) {
        apply(prepared, manager, profiler);
    }

    protected Map<class_2960, JsonElement> method_18789(class_3300 manager, class_3695 profiler) {
        return super.method_20731(manager, profiler);
    }
}
