package com.galtato.flavortext.mixin;

import com.galtato.flavortext.event.EatEvents;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Eat hook (the runtime is in {@link EatEvents}): snapshot before the item's own finish, and
 * replace the stack the finish returns with what the seasoning makes of it.
 */
@Mixin(class_1799.class)
public abstract class ItemStackEatMixin {
    /** A copy of the stack as it was before this finish. */
    @Unique
    private class_1799 flavortext$beforeEat;

    @Inject(method = "finishUsingItem", at = @At("HEAD"))
    private void flavortext$snapshot(class_1937 level, class_1309 entity,
                                     CallbackInfoReturnable<class_1799> cir) {
        class_1799 self = (class_1799) (Object) this;
        EatEvents.snapshot(entity, self);
        this.flavortext$beforeEat = self.method_7972();
    }

    @Inject(method = "finishUsingItem", at = @At("RETURN"), cancellable = true)
    private void flavortext$afterEat(class_1937 level, class_1309 entity,
                                     CallbackInfoReturnable<class_1799> cir) {
        cir.setReturnValue(EatEvents.onFinishUsing(entity, this.flavortext$beforeEat, cir.getReturnValue()));
    }
}
