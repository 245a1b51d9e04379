package com.galtato.flavortext.event;

import com.galtato.flavortext.Config;
import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.seasoning.FoodEnchants;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/**
 * Save From Death (a lethal hit is cancelled by eating a flagged food, on a cooldown) and Keep On
 * Death (flagged food is held back from the death drop and handed to the respawned player).
 */
public final class SurvivalEvents {

    private SurvivalEvents() {
    }

    /** ALLOW_DAMAGE: false cancels the hit. */
    public static boolean allowDamage(class_1309 entity, class_1282 source, float amount) {
        if (!(entity instanceof class_1657 player)
                || amount < player.method_6032() + player.method_6067()) {
            return true;
        }
        class_1661 inventory = player.method_31548();
        class_1799 rescue = class_1799.field_8037;
        for (int slot = 0; slot < inventory.method_5439() && rescue.method_7960(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_57826(class_9334.field_50075)
                    && FoodEnchants.hasFlag(stack, ModEnchantmentEffects.SAVE_FROM_DEATH)) {
                rescue = stack;
            }
        }
        if (rescue.method_7960()) {
            return true;
        }
        PlayerState state = PlayerState.of(player);
        long now = player.method_37908().method_8510();
        // Never rescued counts as ready.
        if (state.lastRescueTime != null
                && now - state.lastRescueTime < Config.saveFromDeathCooldownSeconds() * 20L) {
            return true;
        }
        class_4174 food = rescue.method_57824(class_9334.field_50075);
        player.method_7344().method_7585(food.comp_2491(), EatEvents.saturationModifier(food));
        rescue.method_7934(1);
        state.lastRescueTime = now;
        return false;
    }

    /** ALLOW_DEATH: flagged stacks leave the inventory before it drops; the death goes on. */
    public static boolean onDeath(class_1309 entity, class_1282 source, float amount) {
        if (!(entity instanceof class_1657 player)) {
            return true;
        }
        class_1661 inventory = player.method_31548();
        PlayerState state = PlayerState.of(player);
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (!stack.method_7960() && FoodEnchants.hasFlag(stack, ModEnchantmentEffects.KEEP_ON_DEATH)) {
                state.keptStacks.add(stack);
                inventory.method_5447(slot, class_1799.field_8037);
            }
        }
        return true;
    }

    /** COPY_FROM: after a death the kept stacks go to the new player, dropped where it is full. */
    public static void onClone(class_3222 oldPlayer, class_3222 newPlayer, boolean alive) {
        if (alive) {
            return;
        }
        PlayerState state = PlayerState.of(oldPlayer);
        for (class_1799 stack : state.keptStacks) {
            if (!newPlayer.method_31548().method_7394(stack)) {
                newPlayer.method_7328(stack, false);
            }
        }
        state.keptStacks.clear();
    }
}
