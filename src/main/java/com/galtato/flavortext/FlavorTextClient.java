/*
 * Client entry point: registers a tooltip hook that passes each stack and its line list to
 * TooltipEvents.onTooltip, ignoring the context and tooltip type.
 */
package com.galtato.flavortext;

import com.galtato.flavortext.event.TooltipEvents;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public class FlavorTextClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) ->
                TooltipEvents.onTooltip(stack, lines));
    }
}
