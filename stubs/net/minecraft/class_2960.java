// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path.
package net.minecraft;

import com.mojang.serialization.Codec;

import org.jetbrains.annotations.Nullable;

public record class_2960(String namespace, String path) {
    public static final Codec<class_2960> CODEC = Codec.STRING.xmap(class_2960::parse);

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Parses "ns:path" (or "path" in the minecraft namespace); null when it is not a valid id. */
    @Nullable
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String ns = colon < 0 ? "minecraft" : id.substring(0, colon);
        String path = id.substring(colon + 1);
        if (ns.isEmpty() || path.isEmpty() || !ns.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
            return null;
        }
        return new class_2960(ns, path);
    }

    public static class_2960 parse(String id) {
        class_2960 parsed = method_12829(id);
        if (parsed == null) {
            throw new com.google.gson.JsonParseException("Not a valid id: " + id);
        }
        return parsed;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
