// Stand-in for Minecraft's Text (class_2561): literal or translatable text, translated through the
// lang files (assets/<ns>/lang/en_us.json) on the class path.
package net.minecraft;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public interface class_2561 {
    String getString();

    static class_5250 method_43473() {
        return method_43470("");
    }

    static class_5250 method_43470(String text) {
        return new class_5250(text, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    /** The en_us lang entries of every mod on the class path, read once. */
    final class Lang {
        static final Map<String, String> ENTRIES = load();

        private Lang() {
        }

        private static Map<String, String> load() {
            Map<String, String> entries = new HashMap<>();
            class_3300.read("assets", "lang", new Gson()).forEach((id, json) -> {
                if (id.path().equals("en_us")) {
                    json.getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                }
            });
            return entries;
        }
    }
}
