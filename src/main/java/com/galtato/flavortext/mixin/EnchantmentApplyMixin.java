/*
 * Runs after the enchanting menu's clickMenuButton finishes, but only when it returned true.
 * Processing continues only when slot 0 of field_7809 holds a non-empty stack that is tagged as
 * enchantable food and is seasoned. SeasoningApplier then rewrites the food stats. If the stack
 * has cornucopia, a cap is recorded from its current count.
 */
package com.galtato.flavortext.mixin;

import com.galtato.flavortext.reg.ModDataComponents;
import com.galtato.flavortext.reg.ModEnchantments;
import com.galtato.flavortext.reg.ModTags;
import com.galtato.flavortext.seasoning.FoodEnchants;
import com.galtato.flavortext.seasoning.SeasoningApplier;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Once the vanilla enchantment-table commit lands on a seasoned stack, write the
 * food stats and, if missing, the cornucopia cap.
 */
@Mixin(class_1718.class)
public abstract class EnchantmentApplyMixin {
    @Shadow @Final private class_1263 field_7809;

    @Inject(method = "clickMenuButton", at = @At("RETURN"))
    private void flavortext$writeFoodStats(class_1657 player, int index,
                                           CallbackInfoReturnable<Boolean> cir) {
        // A false return means the click committed nothing, so there is no result to update.
        if (!cir.getReturnValueZ()) return;
        class_1799 result = this.field_7809.method_5438(0);
        if (result.method_7960() || !result.method_31573(ModTags.Items.ENCHANTABLE_FOOD)
                || !FoodEnchants.isSeasoned(result)) {
            return;
        }

        // A level is passed only when the player's method_37908 returns a class_3218; otherwise
        // apply receives null.
        SeasoningApplier.apply(result, player.method_37908() instanceof class_3218 level ? level : null);
        // The cap is written only when it is absent, so later commits keep the first value; a
        // 16-item stack enchanted here gets a cap of 16.
        if (FoodEnchants.levelOf(result, ModEnchantments.CORNUCOPIA) > 0
                && !result.method_57826(ModDataComponents.CORNUCOPIA_CAP.get())) {
            result.method_57379(ModDataComponents.CORNUCOPIA_CAP.get(), result.method_7947());
        }
    }
}
