// Stand-in for Minecraft's Text (class_2561): literal or translatable text, translated through the
// lang files (assets/<ns>/lang/en_us.json) on the class path.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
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
            try {
                for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("assets"))) {
                    java.nio.file.Path root = class_3300.pathOf(url.toURI());
                    try (var dirs = java.nio.file.Files.list(root)) {
                        for (java.nio.file.Path ns : (Iterable<java.nio.file.Path>) dirs::iterator) {
                            java.nio.file.Path file = ns.resolve("lang/en_us.json");
                            if (java.nio.file.Files.exists(file)) {
                                try (Reader reader = java.nio.file.Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    JsonObject obj = JsonParser.parseReader(reader).getAsJsonObject();
                                    obj.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (java.net.URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            return entries;
        }
    }
}
