package com.galtato.flavortext.api;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

import org.jetbrains.annotations.Nullable;

/**
 * A slot that holds a whole stack of batch-enchantable items, up to the item's max stack
 * size, and otherwise defers to the slot it replaces (or holds a single item).
 */
public class BatchStackSlot extends class_1735 {
    @Nullable
    private final class_1735 previous;

    /**
     * @param previous the slot this one replaces, delegated to for other stacks;
     *                 {@code null} keeps a single-item limit.
     */
    public BatchStackSlot(
            class_1263 container, int slot, int x, int y, @Nullable class_1735 previous
    ) {
        super(container, slot, x, y);
        this.previous = previous;
    }

    @Override
    public int method_7675() {
        // Without a previous slot the general limit is one item. Batch stacks get around it
        // through the per-stack override below.
        return this.previous != null ? this.previous.method_7675() : 1;
    }

    @Override
    public int method_7676(class_1799 stack) {
        if (BatchEnchanting.isBatchEnchantable(stack)) {
            // Batch stacks may fill up to the item's own maximum, further bounded by the
            // container's method_5444 value.
            return Math.min(stack.method_7914(), this.field_7871.method_5444());
        }
        return this.previous != null
                ? this.previous.method_7676(stack)
                : Math.min(method_7675(), stack.method_7914());
    }

    /**
     * Shift-click insert of a batch-enchantable stack from {@code from} into an empty
     * {@code input} slot that accepts it.
     *
     * @return a copy of the stack before the move, or null if nothing moved.
     */
    @Nullable
    public static class_1799 tryQuickMove(
            @Nullable class_1735 from, class_1735 input, @Nullable class_1657 player
    ) {
        if (from == null || !from.method_7681()) {
            return null;
        }
        class_1799 stack = from.method_7677();
        if (!BatchEnchanting.isBatchEnchantable(stack)) {
            return null;
        }
        // Only an empty input is filled, so a shift-click never merges with or replaces what is
        // already there.
        if (input.method_7681() || !input.method_7680(stack)) {
            return null;
        }
        // The copy is taken first because the move changes the source stack in place.
        class_1799 before = stack.method_7972();
        int moved = Math.min(stack.method_7947(), input.method_7676(stack));
        input.method_53512(stack.method_7971(moved));
        input.method_7668();
        // An emptied source is given the shared empty stack instead of keeping the zero-count one.
        if (stack.method_7960()) {
            from.method_53512(class_1799.field_8037);
        } else {
            from.method_7668();
        }
        // The take callback runs only when a player is given.
        if (player != null) {
            from.method_7667(player, stack);
        }
        return before;
    }
}
