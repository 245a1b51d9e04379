package com.galtato.flavortext.event;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-lifecycle listeners: wiring in the datapack loader and tearing down
 * per-server state when the server stops.
 */
@Mod.EventBusSubscriber(modid = "flavortext")
public final class ServerEvents {

  private ServerEvents() {
  }

  /**
   * Registers the `HomegrownMap` datapack reload listener.
   */
  @SubscribeEvent
  public static void onAddReloadListeners(final AddReloadListenerEvent event) {
    // Runs on every datapack load, re-adding the one shared instance.
    event.addListener(HomegrownMap.INSTANCE);
  }

  /**
   * Clears the per-player state when the server stops.
   */
  @SubscribeEvent
  public static void onServerStopped(final ServerStoppedEvent event) {
    // Static state outlives a stopped server in the same process; clearing it here keeps the next
    // server from inheriting it.
    PlayerState.clear();
  }

}
