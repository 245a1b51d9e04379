// Stand-in for Minecraft's ForgingScreenHandler (class_4861): two inputs and an output; a change to the
// inputs recomputes the output, taking it runs the checks and the costs.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_4861 extends class_1703 {
    protected final class_1277 field_22480 = new class_1277(2);
    protected final class_1277 field_22479 = new class_1277(1);
    protected final class_1657 player;

    protected class_4861(@Nullable class_3917<?> type, int syncId, class_1661 inventory, class_3914 context) {
        super(type, syncId);
        this.player = inventory == null ? null : inventory.player;
        method_7621(new class_1735(this.field_22480, 0, 27, 47));
        method_7621(new class_1735(this.field_22480, 1, 76, 47));
        method_7621(new class_1735(this.field_22479, 0, 134, 47) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }
        });
        if (inventory != null) {
            addPlayerSlots(inventory);
        }
        this.field_22480.setListener(this::method_24928);
    }

    protected abstract boolean method_24927(class_1657 player, boolean present);

    protected abstract void method_24923(class_1657 player, class_1799 stack);

    protected abstract boolean method_24925(class_2680 state);

    /** updateResult: the output for the current inputs. */
    public abstract void method_24928();

    /** Takes the output into the player's inventory when it may be taken; returns what was taken. */
    public class_1799 takeOutput(class_1657 player) {
        class_1799 output = this.field_22479.method_5438(0);
        if (output.method_7960() || !method_24927(player, true)) {
            return class_1799.field_8037;
        }
        this.field_22479.method_5447(0, class_1799.field_8037);
        method_24923(player, output);
        class_1799 taken = output.method_7972();
        if (!player.method_31548().method_7394(output)) {
            player.method_7328(output, false);
        }
        return taken;
    }

    /** A shift-click on the output takes it. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return index == 2 ? takeOutput(player) : super.method_7601(player, index);
    }
}
