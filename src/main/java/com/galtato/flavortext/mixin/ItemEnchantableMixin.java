package com.galtato.flavortext.mixin;

import com.galtato.flavortext.api.BatchEnchanting;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Make batch-enchantable stacks eligible for the enchanting table; {@link BatchEnchanting}
 * carries the batch rules. Also lets it supply the item's enchantment value when non-zero.
 */
@Mixin(class_1792.class)
public class ItemEnchantableMixin {
    @Inject(method = "isEnchantable", at = @At("HEAD"), cancellable = true)
    private void flavortext$batchIsEnchantable(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // This only ever forces true. Non-batch stacks keep vanilla's answer and are never forced
        // to false.
        if (BatchEnchanting.isBatchEnchantable(stack)) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "getEnchantmentValue", at = @At("HEAD"), cancellable = true)
    private void flavortext$batchEnchantmentValue(CallbackInfoReturnable<Integer> cir) {
        // Zero means no batch value, so an item whose batch value is 0 keeps vanilla's enchantment
        // value.
        int batchValue = BatchEnchanting.enchantmentValueOf((class_1792) (Object) this);
        if (batchValue != 0) {
            cir.setReturnValue(batchValue);
        }
    }
}
