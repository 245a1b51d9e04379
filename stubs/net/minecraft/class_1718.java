// Stand-in for Minecraft's EnchantmentScreenHandler (class_1718): the enchanting table. A plain table,
// not the game's formula: each row's level comes from getEnchantmentCost at the table's power, and its
// enchantment is drawn by weight among the table's enchantments that accept the stack, combine with
// its enchantments and whose cost range holds the row's level plus a share of the item's enchantability.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1718 extends class_1703 {
    private static final class_6862<class_1887> IN_ENCHANTING_TABLE = class_6862.method_40092(class_7924.field_41265,
            class_2960.method_60655("minecraft", "in_enchanting_table"));

    private final class_1263 field_7809 = new class_1277(2);
    private final class_3914 context;
    private final class_5819 random = class_5819.method_43047();
    /** Bookshelves around the table; the power counted is at most 15. */
    public int bookshelves;
    public final int[] rowLevels = new int[3];
    public final List<class_1889> rowOffers = new ArrayList<>(List.of(NONE, NONE, NONE));
    private static final class_1889 NONE = new class_1889(null, 0);

    public class_1718(int syncId, class_1661 inventory) {
        this(syncId, inventory, new class_3914(inventory.player.method_37908()));
    }

    public class_1718(int syncId, class_1661 inventory, class_3914 context) {
        super(null, syncId);
        this.context = context;
        method_7621(new class_1735(this.field_7809, 0, 15, 47) {
            @Override
            public int method_7675() {
                return 1;
            }
        });
        method_7621(new class_1735(this.field_7809, 1, 35, 47));
        addPlayerSlots(inventory);
        ((class_1277) this.field_7809).setListener(this::onInputChanged);
    }

    /** onContentChanged: the three rows for the input. */
    private void onInputChanged() {
        class_1799 stack = this.field_7809.method_5438(0);
        boolean enchantable = !stack.method_7960() && stack.method_7909().method_7870(stack);
        int power = Math.min(this.bookshelves, 15);
        for (int row = 0; row < 3; row++) {
            this.rowLevels[row] = enchantable ? class_1890.method_8227(this.random, row, power, stack) : 0;
            this.rowOffers.set(row, this.rowLevels[row] > 0 ? offer(stack, this.rowLevels[row]) : NONE);
        }
    }

    private class_1889 offer(class_1799 stack, int level) {
        int enchantability = stack.method_7909().method_7837();
        int power = level + 1 + this.random.method_43048(enchantability / 4 + 1);
        List<class_1889> candidates = new ArrayList<>();
        int totalWeight = 0;
        class_2378<class_1887> enchantments = this.context.world().method_30349().method_30530(class_7924.field_41265);
        var present = class_1890.method_57532(stack).method_57539();
        for (class_6880<class_1887> entry : enchantments.method_40266(IN_ENCHANTING_TABLE).orElse(List.of())) {
            class_1887 enchantment = entry.comp_349();
            if (!enchantment.method_60046(stack) || present.stream().anyMatch(e -> !e.getKey().equals(entry)
                    && !class_1887.method_60033(e.getKey(), entry))) {
                continue;
            }
            for (int lvl = enchantment.method_8183(); lvl >= 1; lvl--) {
                if (power >= enchantment.minPower(lvl) && power <= enchantment.maxPower(lvl)) {
                    candidates.add(new class_1889(entry, lvl));
                    totalWeight += enchantment.weight();
                    break;
                }
            }
        }
        if (totalWeight <= 0) {
            return NONE;
        }
        int pick = this.random.method_43048(totalWeight);
        for (class_1889 candidate : candidates) {
            pick -= candidate.enchantment().comp_349().weight();
            if (pick < 0) {
                return candidate;
            }
        }
        return NONE;
    }

    /** clickMenuButton: enchants the input with the row's offer when the player has the row's levels. */
    public boolean method_7604(class_1657 player, int id) {
        if (id < 0 || id > 2) {
            return false;
        }
        class_1799 stack = this.field_7809.method_5438(0);
        class_1889 offer = this.rowOffers.get(id);
        int level = this.rowLevels[id];
        if (stack.method_7960() || offer == NONE || (!player.method_31549().field_7477 && player.field_7520 < level)) {
            return false;
        }
        if (!player.method_31549().field_7477) {
            player.method_7316(-level);
        }
        class_9304.class_9305 builder = new class_9304.class_9305(class_1890.method_57532(stack));
        builder.method_57547(offer.enchantment(), Math.max(offer.level(), builder.method_57546(offer.enchantment())));
        class_1890.method_57530(stack, builder.method_57549());
        onInputChanged();
        return true;
    }

    /** Declared here so that the mod's quick-move mixin has its target in this class. */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        return super.method_7601(player, index);
    }
}
