// Stand-in for Minecraft's ResourceManager (class_3300): the data pack on the class path.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class class_3300 {
    private static final Logger LOG = LoggerFactory.getLogger("ResourceManager");

    /** Every data/<ns>/<folder>/**.json, by <ns>:<path below folder, without .json>; bad JSON is skipped. */
    public Map<class_2960, JsonElement> readJson(String folder, Gson gson) {
        return read("data", folder, gson);
    }

    /** As readJson, below <top> (data or assets) on the class path. */
    static Map<class_2960, JsonElement> read(String top, String folder, Gson gson) {
        Map<class_2960, JsonElement> out = new TreeMap<>(Comparator.comparing(class_2960::toString));
        try {
            // Reads only what the system class loader can see, in its order, and a later copy of
            // an id replaces an earlier one instead of following Minecraft's pack order.
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(top))) {
                Path data = pathOf(url.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path ns : (Iterable<Path>) namespaces::iterator) {
                        Path root = ns.resolve(folder);
                        if (!Files.isDirectory(root)) {
                            continue;
                        }
                        try (Stream<Path> files = Files.walk(root)) {
                            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json"))::iterator) {
                                String path = root.relativize(file).toString().replace('\\', '/');
                                // The id is built without the character checks Minecraft applies,
                                // so a file whose name has capitals or spaces still gets an id.
                                class_2960 id = class_2960.method_60655(ns.getFileName().toString().replace("/", ""),
                                        path.substring(0, path.length() - 5));
                                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    out.put(id, gson.fromJson(reader, JsonElement.class));
                                } catch (RuntimeException e) {
                                    LOG.error("Couldn't parse data file {} from {}: {}", id, file, e.toString());
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** A folder on the class path, in a directory or inside a jar. */
    private static Path pathOf(URI uri) throws IOException {
        if (!"jar".equals(uri.getScheme())) {
            return Path.of(uri);
        }
        try {
            return FileSystems.getFileSystem(uri).provider().getPath(uri);
        } catch (FileSystemNotFoundException e) {
            return FileSystems.newFileSystem(uri, Map.of()).provider().getPath(uri);
        }
    }
}
