// Stand-in for Minecraft's MinecraftServer: one ServerWorld and a player list. Starting it loads the
// data pack and runs the reload listeners; a tick ticks the world, then END_SERVER_TICK; stopping fires
// SERVER_STOPPED. The game's actions (join, right-click, disconnect, respawn) are plain methods here.
package net.minecraft.server;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_3324;
import net.minecraft.class_3695;
import net.minecraft.class_3966;
import net.minecraft.class_5455;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
    private final class_3218 world;
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer() {
        this.world = new class_3218(new class_5455(Map.of(class_7924.field_41265, this.enchantments)));
    }

    public void start() {
        class_3300 resources = new class_3300();
        DataPacks.load(resources, this.enchantments);
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).listeners()) {
            listener.method_25931(resources, new class_3695() { });
        }
    }

    public Iterable<class_3218> method_3738() {
        return List.of(this.world);
    }

    public class_3324 method_3760() {
        return this.playerManager;
    }

    public class_3218 world() {
        return this.world;
    }

    public class_2378<class_1887> enchantments() {
        return this.enchantments;
    }

    public void tick() {
        // Only END_SERVER_TICK fires here, while the game also fires START_SERVER_TICK and the
        // world tick events.
        this.world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void stop() {
        // Only SERVER_STOPPED fires, with no SERVER_STOPPING and no player disconnects, so
        // DISCONNECT listeners do not run on stop.
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
    }

    public class_3222 join(String name) {
        return add(new class_3222(this.world, name, UUID.randomUUID()));
    }

    private class_3222 add(class_3222 player) {
        this.world.spawn(player);
        this.playerManager.method_14571().add(player);
        return player;
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
        this.playerManager.method_14571().remove(player);
        this.world.despawn(player);
    }

    /** A dead player comes back as a new player entity, copied from the old one. */
    public class_3222 respawn(class_3222 old) {
        class_3222 player = new class_3222(this.world, old.name(), old.method_5667());
        this.playerManager.method_14571().remove(old);
        this.world.despawn(old);
        // Only COPY_FROM fires here, while the game also fires AFTER_RESPAWN once the new player
        // is in the world.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(old, player, false);
        return add(player);
    }

    /** A player right-clicks an entity. */
    public class_1269 interact(class_3222 player, class_1268 hand, class_1297 entity) {
        return UseEntityCallback.EVENT.invoker().interact(player, this.world, hand, entity, new class_3966(entity));
    }
}
