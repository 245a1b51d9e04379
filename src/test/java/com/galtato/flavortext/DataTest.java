/*
 * Checks data-driven pieces loaded with the mod: enchantment values, on-eat effects, the health
 * condition, exclusivity on the anvil path, and the homegrown item map. Each test builds its own
 * server through Host, because JUnit creates a new instance for each test method.
 */
package com.galtato.flavortext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.galtato.flavortext.api.BatchAnvil;
import com.galtato.flavortext.effect.AbsorbOverflowEffect;
import com.galtato.flavortext.event.HomegrownMap;
import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.seasoning.FoodEnchants;

import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1889;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class DataTest {
    private final MinecraftServer server = Host.server();

    @Test
    void heartyDecodesItsValueAndOnEatEffects() {
        class_1799 bread = Host.stack(server, class_1802.field_8229, 1, "hearty", 2);
        // Bread's base nutrition is 5, and hearty at level 2 turns it into 7.0. This is the same 5
        // → 7 that the tooltip test shows.
        assertEquals(7.0F, FoodEnchants.value(bread, ModEnchantmentEffects.NUTRITION, 5, server.world()));
        assertInstanceOf(AbsorbOverflowEffect.class, Host.enchantment(server, "hearty").comp_349()
                .method_60034(ModEnchantmentEffects.ON_EAT).get(0).comp_2680());
    }

    @Test
    void battleRationsFeedsOnlyBelowHalfHealth() {
        class_3222 player = server.join("p");
        // Food starts at 10. At full health the first eat must leave it at 10.
        player.method_7344().method_7580(10);
        class_1799 bread = Host.stack(server, class_1802.field_8229, 1, "battle_rations", 1);
        FoodEnchants.runOnEat(server.world(), player, bread);
        assertEquals(10, player.method_7344().method_7586());
        // With health at 9 the same bread now meets the condition and adds 2, so the food value
        // goes from 10 to 12.
        player.setHealth(9);
        FoodEnchants.runOnEat(server.world(), player, bread);
        assertEquals(12, player.method_7344().method_7586());
    }

    @Test
    void exclusiveEnchantmentsDoNotCombine() {
        class_1799 bread = Host.stack(server, class_1802.field_8229, 8, "rich", 1);
        class_1799 book = class_1772.method_7808(new class_1889(Host.enchantment(server, "curse_of_blandness"), 1));
        // Rich and curse_of_blandness are exclusive, so applyBook returns null instead of a
        // combined stack.
        assertNull(BatchAnvil.applyBook(bread, book, 8, null));
    }

    @Test
    void homegrownLoadsGoodEntriesAndSkipsMalformedOnes() {
        class_3222 player = server.join("p");
        // The first item gives one field_8567 in slot 0. The second gives nothing and leaves slot
        // 1 empty, which is how a skipped entry shows.
        HomegrownMap.give(player, new class_1799(class_1802.field_8512, 1));
        HomegrownMap.give(player, new class_1799(class_1802.field_8279, 1));
        assertEquals(class_1802.field_8567, player.method_31548().method_5438(0).method_7909());
        assertEquals(1, player.method_31548().method_5438(0).method_7947());
        assertEquals(class_1799.field_8037, player.method_31548().method_5438(1));
    }
}
