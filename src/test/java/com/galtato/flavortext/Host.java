package com.galtato.flavortext;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/** The stand-in host as the game runs it: the mod's entrypoints once, then started servers. */
public final class Host {
    static {
        Main.loadMods();
    }

    private Host() {
    }

    public static MinecraftServer server() {
        MinecraftServer server = new MinecraftServer();
        server.start();
        return server;
    }

    public static class_6880<class_1887> enchantment(MinecraftServer server, String name) {
        return server.enchantments().entry(class_2960.method_60655("flavortext", name)).orElseThrow();
    }

    /** A stack of the item with the named flavortext enchantments, as {@code name, level, ...}. */
    public static class_1799 stack(MinecraftServer server, class_1792 item, int count, Object... enchantments) {
        class_1799 stack = new class_1799(item, count);
        class_9304.class_9305 builder = new class_9304.class_9305(class_9304.field_49385);
        for (int i = 0; i < enchantments.length; i += 2) {
            builder.method_57547(enchantment(server, (String) enchantments[i]), (Integer) enchantments[i + 1]);
        }
        class_1890.method_57530(stack, builder.method_57549());
        return stack;
    }
}
