// Stand-in for the game's start: Fabric Loader's entrypoints (the mixins are already applied by the
// agent), then a server that loads the data pack, takes a player, ticks a few times (or runs the console
// commands in the file given as the argument) and stops. It prints what the mods registered and loaded.
package net.minecraft.server;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2966;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class Main {
    private Main() {
    }

    /** The game's bootstrap, then every mod's main and client entrypoints. */
    public static void loadMods() {
        class_2966.method_9584();
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    public static void main(String[] args) throws java.io.IOException {
        loadMods();
        MinecraftServer server = new MinecraftServer();
        server.start();

        print("data components", class_7923.field_49658);
        print("enchantment effect components", class_7923.field_51832);
        print("enchantment entity effects", class_7923.field_51834);
        print("loot conditions", class_7923.field_41135);
        print("mob effects", class_7923.field_41174);
        System.out.println("enchantments loaded: " + server.enchantments().entries().size());

        class_3222 player = server.join("Player");
        if (args.length > 0 && !args[0].isBlank()) {
            Console console = new Console(server, player);
            Files.readAllLines(Path.of(args[0])).forEach(console::run);
        } else {
            player.method_31548().method_7394(new class_1799(class_1802.field_8229, 16));
            System.out.println("tooltip of " + player.method_31548().method_5438(0) + ": "
                    + player.method_31548().method_5438(0).tooltip());
            for (int i = 0; i < 5; i++) {
                server.tick();
            }
        }
        server.stop();
        Path config = FabricLoader.getInstance().getConfigDir().resolve("flavortext.json");
        System.out.println("stopped after " + server.world().method_8510() + " ticks; config "
                + (Files.exists(config) ? config : "not written"));
    }

    private static void print(String what, class_2378<?> registry) {
        System.out.println(what + ": " + registry.entries().stream()
                .map(entry -> entry.key().id().toString()).filter(id -> id.startsWith("flavortext:")).toList());
    }
}
