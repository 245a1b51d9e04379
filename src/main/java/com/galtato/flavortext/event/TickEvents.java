package com.galtato.flavortext.event;

import com.galtato.flavortext.Config;
import com.galtato.flavortext.reg.ModDataComponents;
import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.reg.ModMobEffects;
import com.galtato.flavortext.seasoning.FoodEnchants;
import com.galtato.flavortext.seasoning.SeasoningApplier;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * Per-player and server ticks: polled work that no single event covers.
 */
public final class TickEvents {

    private static final class_2960 ON_THE_GO_ID =
            class_2960.method_60655("flavortext", "on_the_go");

    private TickEvents() {
    }

    public static void onServerTick(MinecraftServer server) {
        // Pacification expiry runs once per server tick, before any player is ticked.
        BeastfeastEvents.expirePacified(server);

        for (class_3222 player : server.method_3760().method_14571()) {
            tickPlayer(player);
        }
    }

    private static void tickPlayer(class_1657 player) {
        if (!(player.method_37908() instanceof class_3218 level)) {
            return;
        }
        PlayerState state = PlayerState.of(player);

        updateOnTheGo(player);
        refundExhaustionWhileSated(player, state);
        forceGluttonyBite(player, state);

        // Stale seasoning and regrowth are polled once every 20 ticks.
        if (level.method_8510() % 20L == 0L) {
            sweepInventory(player, level);
        }
    }

    /** On the go: a movement-speed modifier while eating food that allows moving. */
    private static void updateOnTheGo(class_1657 player) {
        class_1324 speed = player.method_5996(class_5134.field_23719);
        if (speed == null) {
            return;
        }
        boolean active = player.method_6115()
                && FoodEnchants.hasFlag(player.method_6030(), ModEnchantmentEffects.EAT_WHILE_MOVING);
        // The modifier is found by its fixed id. That check is what keeps it from being added
        // twice, and lets it be removed by id alone.
        boolean applied = speed.method_6199(ON_THE_GO_ID) != null;
        if (active && !applied) {
            // The configured multiplier is stored minus one, so 1.25 becomes a modifier value of
            // 0.25.
            speed.method_26835(new class_1322(ON_THE_GO_ID,
                    Config.onTheGoMovementMultiplier() - 1.0,
                    class_1322.class_1323.field_6331));
        } else if (!active && applied) {
            speed.method_6200(ON_THE_GO_ID);
        }
    }

    /**
     * While well fed, the exhaustion gained since last tick is partly refunded,
     * by a fraction that depends on the effect's amplifier.
     */
    private static void refundExhaustionWhileSated(class_1657 player, PlayerState state) {
        float exhaustion = player.method_7344().method_35219();
        // When exhaustion drops between ticks, gained is negative and nothing is refunded. With a
        // reduction of 0.5 and 0.2 gained, 0.1 is refunded.
        float gained = exhaustion - state.lastExhaustion;
        class_1293 sated = player.method_6112(ModMobEffects.wellFed());
        if (sated != null && gained > 0.0F) {
            float refund = Config.satedExhaustionReduction(sated.method_5578()) * gained;
            exhaustion = Math.max(0.0F, exhaustion - refund);
            player.method_7344().method_35218(exhaustion);
        }
        // The stored value is taken after the refund, so the next tick only measures new
        // exhaustion.
        state.lastExhaustion = exhaustion;
    }

    /**
     * Gluttony: once a bite has finished, starts using the food in the same hand
     * again, if the stack there still carries the flag.
     */
    private static void forceGluttonyBite(class_1657 player, PlayerState state) {
        class_1268 hand = state.forceEatHand;
        if (hand == null) {
            return;
        }
        // The request is cleared before any check, so each finished bite triggers at most one
        // attempt.
        state.forceEatHand = null;
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960() || !stack.method_57826(class_9334.field_50075)) {
            return;
        }
        if (!FoodEnchants.hasFlag(stack, ModEnchantmentEffects.EAT_WHOLE_STACK)) {
            return;
        }
        player.method_6019(hand);
    }

    /** Re-seasons stale enchanted stacks in the inventory and regrows them. */
    private static void sweepInventory(class_1657 player, class_3218 level) {
        long time = level.method_8510();
        for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (stack.method_7960() || !stack.method_7942()) {
                continue;
            }
            // Stale seasoning is re-applied before regrowth reads the stack.
            if (SeasoningApplier.isStale(stack)) {
                SeasoningApplier.apply(stack, level);
            }
            regrow(stack, time, level);
        }
    }

    /** Grows the stack by one each regrow interval while it is below its cornucopia cap. */
    private static void regrow(class_1799 stack, long time, class_3218 level) {
        Integer cap = stack.method_57824(ModDataComponents.CORNUCOPIA_CAP.get());
        // Stacks with no cap component never regrow. A stack at or above its cap stops growing.
        if (cap == null || stack.method_7947() >= cap) {
            return;
        }
        float intervalSeconds = FoodEnchants.value(stack,
                ModEnchantmentEffects.REGROW_INTERVAL, 0.0F, level);
        if (intervalSeconds <= 0.0F) {
            return;
        }
        // The interval is rounded to whole seconds, with a minimum of 1. So 2.4 seconds gives 40
        // ticks, and 0.3 seconds gives 20. As a multiple of 20 it always lines up with the 20-tick
        // sweep.
        long intervalTicks = Math.max(1L, Math.round(intervalSeconds)) * 20L;
        if (time % intervalTicks == 0L) {
            stack.method_7933(1);
        }
    }

    public static void onLogout(class_1657 player) {
        // Dropping the state here keeps logged-out players out of the shared map.
        PlayerState.forget(player);
    }
}
