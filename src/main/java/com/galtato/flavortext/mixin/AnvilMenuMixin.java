/*
 * Intercepts the start of the anvil's createResult and asks AnvilEvents.buildResult for a result
 * from the two input stacks. A null answer lets the normal computation run unchanged. Otherwise
 * the hook writes the output item, the level cost through field_7770 and the material count into
 * field_7776, calls method_7623, and cancels the rest of the method.
 */
package com.galtato.flavortext.mixin;

import com.galtato.flavortext.api.BatchAnvil;
import com.galtato.flavortext.event.AnvilEvents;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_2680;
import net.minecraft.class_3915;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Anvil {@code createResult} hook (dispatch is in
 * {@link com.galtato.flavortext.event.AnvilEvents}). Vanilla result computation
 * stays untouched; we only short-circuit it when {@code AnvilEvents} produces a result.
 */
@Mixin(class_1706.class)
public abstract class AnvilMenuMixin extends class_4861 {
    @Shadow @Final private class_3915 field_7770;
    @Shadow private int field_7776;

    /**
     * Mixin merges this class into its target, so this constructor never runs; it exists only to
     * give the class a super call that compiles.
     */
    private AnvilMenuMixin() {
        super(null, 0, null, null);
    }

    /** Write the result, level cost and material cost, then skip vanilla. */
    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    private void flavortext$foodAnvilResult(CallbackInfo ci) {
        class_1263 slots = this.field_22480;
        // Slots 0 and 1 are the two anvil inputs, passed in that order.
        BatchAnvil.Result r = AnvilEvents.buildResult(slots.method_5438(0), slots.method_5438(1));
        // Returning without cancelling leaves the normal result computation fully in charge.
        if (r == null) return;

        this.field_22479.method_5447(0, r.output());
        this.field_7770.method_17404(r.cost());
        this.field_7776 = r.materialCost();
        this.method_7623();
        // Cancelling last stops the normal body from running and overwriting the result just
        // written.
        ci.cancel();
    }

    @Shadow
    protected abstract boolean method_24927(class_1657 player, boolean hasStack);

    @Shadow
    protected abstract void method_24923(class_1657 player, class_1799 stack);

    @Shadow
    protected abstract boolean method_24925(class_2680 testBlock);
}
