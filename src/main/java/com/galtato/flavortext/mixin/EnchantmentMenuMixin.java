package com.galtato.flavortext.mixin;

import com.galtato.flavortext.api.BatchStackSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1718;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3914;
import net.minecraft.class_3917;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Batch enchanting (see {@link com.galtato.flavortext.api.BatchEnchanting}): widen the
 * input slot to a full stack and give shift-click whole-stack behavior. The
 * {@code clickMenuButton} commit is in {@link EnchantmentApplyMixin}.
 */
@Mixin(class_1718.class)
public abstract class EnchantmentMenuMixin extends class_1703 {
    private EnchantmentMenuMixin(@Nullable class_3917<?> type, int containerId) {
        super(type, containerId);
    }

    @Inject(method = "<init>(ILnet/minecraft/world/entity/player/Inventory;Lnet/minecraft/world/inventory/ContainerLevelAccess;)V", at = @At("RETURN"))
    private void flavortext$widenInputSlot(int containerId, class_1661 playerInventory,
                                           class_3914 access, CallbackInfo ci) {
        // This runs after the vanilla constructor has added its slots, so index 0 is already the
        // input slot being replaced.
        class_1735 original = this.field_7761.get(0);
        // The new slot reuses the original's container and position, keeps index 0, and wraps the
        // original.
        class_1735 wide = new BatchStackSlot(original.field_7871, 0, original.field_7873, original.field_7872, original);
        // field_7874 is copied as well, so the replacement carries the original's value rather
        // than a fresh one.
        wide.field_7874 = original.field_7874;
        // Using set instead of add keeps every slot index unchanged, which the index < 2 check in
        // quickMoveStack relies on.
        this.field_7761.set(0, wide);
    }

    /** Whole-stack shift-click for batch items (vanilla moves one at a time). */
    @Inject(method = "quickMoveStack", at = @At("HEAD"), cancellable = true)
    private void flavortext$quickMoveWholeStack(class_1657 player, int index,
                                                CallbackInfoReturnable<class_1799> cir) {
        if (index < 2) return; // slots 0 and 1 are the menu's own slots; vanilla handles them
        class_1799 result = BatchStackSlot.tryQuickMove(this.field_7761.get(index), this.field_7761.get(0), player);
        // A null result means the move was not handled, and the vanilla quickMoveStack continues.
        if (result != null) {
            cir.setReturnValue(result);
        }
    }
}
