/*
 * Runs batch enchanting through the table and anvil menus. Whole stacks go into the input slot,
 * and row levels come from BatchEnchantingCost. A click enchants and seasons the stack, and the
 * anvil applies a book or potion to the whole stack at a cost scaled by BatchAnvil.scale. A
 * profile for another mod's tag is registered once for the class, so its items follow the same
 * path.
 */
package com.galtato.flavortext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtato.flavortext.api.BatchAnvil;
import com.galtato.flavortext.api.BatchEnchanting;
import com.galtato.flavortext.api.BatchEnchantingCost;
import com.galtato.flavortext.api.BatchProfile;
import com.galtato.flavortext.reg.ModDataComponents;
import com.galtato.flavortext.reg.ModEnchantments;
import com.galtato.flavortext.reg.ModMobEffects;
import com.galtato.flavortext.seasoning.FoodEnchants;
import com.galtato.flavortext.seasoning.SeasoningApplier;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1706;
import net.minecraft.class_1718;
import net.minecraft.class_1772;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1889;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3914;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Batch enchanting through the stand-in table and anvil, with the mixins applied. */
class TableAnvilTest {
    /**
     * A tag under another namespace, used for a flat profile covering items this mod does not own.
     */
    private static final class_6862<class_1792> OTHER_MOD_SEEDS =
            class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("othermod", "seeds"));

    private final MinecraftServer server = Host.server();
    private final class_3222 player = server.join("enchanter");
    /**
     * Both menus share the player's inventory, so menu indexes past each menu's own slots reach
     * inventory slots.
     */
    private final class_1718 table = new class_1718(0, player.method_31548(), new class_3914(server.world()));
    private final class_1706 anvil = new class_1706(1, player.method_31548(), new class_3914(server.world()));

    @BeforeAll
    static void registerSecondMod() {
        // Runs once for the class. The flat profile gives every item in the tag an enchantability
        // of 7.
        BatchEnchanting.register(BatchProfile.flat("othermod", OTHER_MOD_SEEDS, 7));
    }

    @Test
    void inputSlotTakesWholeStacksAndShiftClickMovesThem() {
        // The input slot takes all 32, not just one.
        table.field_7761.get(0).insertStack(new class_1799(class_1802.field_8229, 32));
        assertEquals(32, table.field_7761.get(0).method_7677().method_7947());
        table.field_7761.get(0).method_53512(class_1799.field_8037);
        player.method_31548().method_5447(5, new class_1799(class_1802.field_8229, 40));
        // Menu index 2 + 5 is inventory slot 5, coming after the table's two own slots.
        // Shift-click moves all 40 and empties that slot.
        assertEquals(40, table.method_7601(player, 2 + 5).method_7947());
        assertEquals(40, table.field_7761.get(0).method_7677().method_7947());
        assertTrue(player.method_31548().method_5438(5).method_7960());
    }

    @Test
    void rowsFollowTheBatchCostAndUnclaimedStacksGetNone() {
        table.bookshelves = 15;
        class_1799 bread = new class_1799(class_1802.field_8229, 32);
        // A copy goes in because insertion can take from the stack passed, as the emerald count
        // below shows. The original is still needed for the requirement call.
        table.field_7761.get(0).insertStack(bread.method_7972());
        for (int row = 0; row < 3; row++) {
            assertEquals(BatchEnchantingCost.requirement(row, bread, 15), table.rowLevels[row]);
        }
        table.field_7761.get(0).method_53512(class_1799.field_8037);
        class_1799 emeralds = new class_1799(class_1802.field_8687, 40);
        table.field_7761.get(0).insertStack(emeralds);
        // Emeralds match no profile, so the slot takes only one and row 2's level is 0.
        assertEquals(39, emeralds.method_7947());
        assertEquals(0, table.rowLevels[2]);
    }

    @Test
    void clickEnchantsSeasonsAndCapsCornucopia() {
        player.field_7520 = 30;
        table.bookshelves = 15;
        // The stack starts with cornucopia and curse_of_blandness. Clicking row 2 adds one more,
        // for 3 enchantments.
        table.field_7761.get(0).insertStack(Host.stack(server, class_1802.field_8229, 12,
                "cornucopia", 1, "curse_of_blandness", 1));
        int level = table.rowLevels[2];
        assertTrue(table.method_7604(player, 2));
        class_1799 result = table.field_7761.get(0).method_7677();
        assertEquals(3, FoodEnchants.enchantmentsOf(result).method_57539().size());
        // The player's field_7520 drops by exactly the level of row 2.
        assertEquals(30 - level, player.field_7520);
        // A base food that differs from the current food shows that seasoning ran on the result.
        assertNotEquals(result.method_57824(ModDataComponents.BASE_FOOD.get()),
                result.method_57824(class_9334.field_50075));
        assertEquals(SeasoningApplier.CURRENT_VERSION, result.method_57824(ModDataComponents.SEASONING_VERSION.get()));
        // The cornucopia cap is set to the stack's count, 12.
        assertEquals(12, result.method_57824(ModDataComponents.CORNUCOPIA_CAP.get()));
    }

    @Test
    void anvilPutsABookOnAWholeStackAtTheScaledCost() {
        anvil.field_7761.get(0).method_53512(new class_1799(class_1802.field_8229, 20));
        anvil.field_7761.get(1).method_53512(book("hearty", 2));
        // The cost is priced as a level 2 change over 20 items.
        assertEquals(BatchAnvil.scale(2, 20, Config.anvilItemsPerLevel()), anvil.levelCost());
        class_1799 output = anvil.field_7761.get(2).method_7677();
        assertEquals(2, FoodEnchants.levelOf(output, ModEnchantments.HEARTY));
        assertEquals(7, output.method_57824(class_9334.field_50075).comp_2491());

        player.field_7520 = 10;
        assertEquals(20, anvil.takeOutput(player).method_7947());
        // Taking the output costs 6, which is what that scale gives under the config in effect. It
        // also empties both inputs.
        assertEquals(10 - 6, player.field_7520);
        assertTrue(anvil.field_7761.get(0).method_7677().method_7960());
        assertTrue(anvil.field_7761.get(1).method_7677().method_7960());
    }

    @Test
    void anvilSkipsAnOfferThatDoesNotRaiseTheLevel() {
        anvil.field_7761.get(0).method_53512(Host.stack(server, class_1802.field_8229, 20, "hearty", 3));
        anvil.field_7761.get(1).method_53512(book("hearty", 2));
        // A hearty 2 book cannot raise hearty 3, so no output is offered and the cost is 0.
        assertTrue(anvil.field_7761.get(2).method_7677().method_7960());
        assertEquals(0, anvil.levelCost());
    }

    @Test
    void anvilInfusesAPotionIntoSugarRushFood() {
        class_1799 potion = new class_1799(class_1802.field_8574, 1);
        class_1844 contents = new class_1844(List.of(new class_1293(ModMobEffects.wellFed(), 1200, 0, false, true)));
        potion.method_57379(class_9334.field_49651, contents);
        anvil.field_7761.get(0).method_53512(Host.stack(server, class_1802.field_8229, 16, "sugar_rush", 1));
        anvil.field_7761.get(1).method_53512(potion);
        // The potion's contents are copied onto the output. The infusion is priced as level 4 over
        // the 16 items.
        assertEquals(contents, anvil.field_7761.get(2).method_7677().method_57824(class_9334.field_49651));
        assertEquals(BatchAnvil.scale(4, 16, Config.anvilItemsPerLevel()), anvil.levelCost());
    }

    @Test
    void anotherModsProfileMakesItsItemsBatchEnchantable() {
        table.bookshelves = 5;
        class_1799 seeds = new class_1799(class_1802.field_8317, 40);
        table.field_7761.get(0).insertStack(seeds.method_7972());
        // Seeds in the registered tag are inserted as a whole stack and get enchantability 7 from
        // the flat profile.
        assertEquals(40, table.field_7761.get(0).method_7677().method_7947());
        assertEquals(7, class_1802.field_8317.method_7837());
        assertEquals(BatchEnchantingCost.requirement(1, seeds, 5), table.rowLevels[1]);
        // A flat profile with enchantability 0 is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> BatchProfile.flat("thirdmod", OTHER_MOD_SEEDS, 0));
    }

    private class_1799 book(String name, int level) {
        // An enchanted book holding the one named enchantment at the given level.
        return class_1772.method_7808(new class_1889(Host.enchantment(server, name), level));
    }
}
