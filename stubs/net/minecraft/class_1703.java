// Stand-in for Minecraft's ScreenHandler (class_1703): a menu's slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    protected class_1703(@Nullable class_3917<?> type, int syncId) {
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = this.field_7761.size();
        this.field_7761.add(slot);
        return slot;
    }

    /** The index of the first of the player's slots. */
    private int playerSlots;

    /** The player's 36 main inventory slots, after the menu's own. */
    protected void addPlayerSlots(class_1661 inventory) {
        this.playerSlots = this.field_7761.size();
        for (int i = 0; i < class_1661.OFF_HAND; i++) {
            method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
    }

    /** sendContentUpdates: the network is not rebuilt; clients are not told. */
    public void method_7623() {
    }

    /**
     * quickMove: a shift-click moves a stack from the menu's own slots to the player's inventory, or from
     * the inventory into the first of the menu's slots that takes it; returns a copy of what moved.
     */
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        class_1799 stack = slot.method_7677();
        class_1799 before = stack.method_7972();
        if (index < this.playerSlots) {
            player.method_31548().method_7394(stack);
        } else {
            for (int i = 0; i < this.playerSlots && stack.method_7947() == before.method_7947(); i++) {
                this.field_7761.get(i).insertStack(stack);
            }
        }
        slot.method_53512(stack.method_7960() ? class_1799.field_8037 : stack);
        return stack.method_7947() == before.method_7947() ? class_1799.field_8037 : before;
    }
}
