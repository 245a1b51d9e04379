/*
 * Replaces the enchanting table's cost calculation for batch-enchantable stacks with
 * BatchEnchantingCost.requirement, which uses the slot, the stack and the power. The random source
 * is ignored on that path. Any other stack leaves the return value unset, so the normal
 * calculation runs.
 */
package com.galtato.flavortext.mixin;

import com.galtato.flavortext.api.BatchEnchanting;
import com.galtato.flavortext.api.BatchEnchantingCost;

import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Batch-aware enchantment table cost. Dispatch lives in {@link BatchEnchantingCost}.
 */
@Mixin(class_1890.class)
public abstract class EnchantmentCostMixin {
    @Inject(method = "getEnchantmentCost", at = @At("HEAD"), cancellable = true)
    private static void flavortext$costFromStackSize(class_5819 random, int slot, int power,
                                                     class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        // Only stacks that pass this check get a custom cost; all others fall through to the
        // normal calculation.
        if (BatchEnchanting.isBatchEnchantable(stack)) {
            cir.setReturnValue(BatchEnchantingCost.requirement(slot, stack, power));
        }
    }
}
