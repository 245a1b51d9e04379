/*
 * Common entry point that wires up the mod on both client and server. It first bootstraps the
 * mod's registries in a fixed order, then registers this mod's batch-enchanting profile and a
 * resource reload listener. After that it hooks server tick, entity interaction, damage, death,
 * player copy, disconnect and server-stop events to the handlers in the event package. Trade hooks
 * are registered last.
 */
package com.galtato.flavortext;

import com.galtato.flavortext.api.BatchEnchanting;
import com.galtato.flavortext.api.BatchProfile;
import com.galtato.flavortext.event.BeastfeastEvents;
import com.galtato.flavortext.event.HomegrownMap;
import com.galtato.flavortext.event.PlayerState;
import com.galtato.flavortext.event.SurvivalEvents;
import com.galtato.flavortext.event.TickEvents;
import com.galtato.flavortext.event.TradeEvents;
import com.galtato.flavortext.reg.ModDataComponents;
import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.reg.ModLootConditions;
import com.galtato.flavortext.reg.ModMobEffects;
import com.galtato.flavortext.reg.ModTags;
import com.galtato.flavortext.seasoning.FoodEnchantability;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

public class FlavorText implements ModInitializer {
    public static final String MOD_ID = "flavortext";

    @Override
    public void onInitialize() {
        // Registries first, in an explicit order.
        ModEnchantmentEffects.bootstrap();
        ModLootConditions.bootstrap();
        ModDataComponents.bootstrap();
        ModMobEffects.bootstrap();

        // Claims items in the ENCHANTABLE_FOOD tag, with values from FoodEnchantability::of; a
        // second profile under this mod id makes register throw, so this may run only once.
        BatchEnchanting.register(new BatchProfile(
                MOD_ID, ModTags.Items.ENCHANTABLE_FOOD, FoodEnchantability::of));
        // Registers HomegrownMap's shared instance as a reload listener for this resource type.
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(HomegrownMap.INSTANCE);
        ServerTickEvents.END_SERVER_TICK.register(TickEvents::onServerTick);
        // Adapts the callback by dropping its hit-result argument.
        UseEntityCallback.EVENT.register((player, level, hand, entity, hit) ->
                BeastfeastEvents.onEntityInteract(player, level, hand, entity));
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(SurvivalEvents::allowDamage);
        ServerLivingEntityEvents.ALLOW_DEATH.register(SurvivalEvents::onDeath);
        ServerPlayerEvents.COPY_FROM.register(SurvivalEvents::onClone);
        // Hands handler.method_32311() to TickEvents.onLogout on each disconnect.
        ServerPlayConnectionEvents.DISCONNECT.register(
                (handler, server) -> TickEvents.onLogout(handler.method_32311()));
        // Runs PlayerState.clear() each time a server stops, including an integrated server
        // started again in the same client process.
        ServerLifecycleEvents.SERVER_STOPPED.register(server -> PlayerState.clear());
        TradeEvents.register();
    }
}
