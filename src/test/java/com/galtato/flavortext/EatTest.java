/*
 * Runs whole eats through the eat hook. hold() places an enchanted stack in slot 0, eat() starts
 * using the main hand and ticks the server until the use ends, and rollsBelow() reseeds the world
 * random so chance-based effects fire. Each test then checks the inventory, the food value, the
 * effects or nearby entities. Each test instance gets a fresh server and player, so no state
 * carries over between tests.
 */
package com.galtato.flavortext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtato.flavortext.reg.ModMobEffects;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1493;
import net.minecraft.class_1642;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** A player in the started host eats seasoned food through the eat hook. */
class EatTest {
    private final MinecraftServer server = Host.server();
    private final class_3222 player = server.join("eater");

    /**
     * Replaces slot 0 outright. eat() depends on slot 0 being the stack the main hand uses.
     */
    private void hold(class_1792 item, int count, Object... enchantments) {
        player.method_31548().method_5447(0, Host.stack(server, item, count, enchantments));
    }

    private class_1799 held() {
        return player.method_31548().method_5438(0);
    }

    /** Starts eating what the main hand holds and ticks the server until the bite is done. */
    private void eat() {
        player.method_6019(class_1268.field_5808);
        // Fails at once if the use never started; otherwise the loop below would exit immediately
        // and the test would check an uneaten stack.
        assertTrue(player.method_6115());
        while (player.method_6115()) {
            server.tick();
        }
    }

    /** Seeds the world's random so that its next rolls fall below the given chances. */
    private void rollsBelow(float... chances) {
        // Tries seeds 0, 1, 2 and so on with a throwaway random, drawing one float per chance in
        // order. The first seed whose draws all fall under their chances is set on field_9229, so
        // the world random replays that sequence. The loop has no bound and depends on such a seed
        // existing. It also depends on the effects drawing from that random in this order.
        for (long seed = 0; ; seed++) {
            class_5819 random = class_5819.method_43047();
            random.method_43052(seed);
            boolean all = true;
            for (float chance : chances) {
                all &= random.method_43057() < chance;
            }
            if (all) {
                server.world().field_9229.method_43052(seed);
                return;
            }
        }
    }

    @Test
    void bigBiteEatsExtraItemsCreditsEachAndSetsTheCooldown() {
        // Food starts at 0 so that every bite is accepted.
        player.method_7344().method_7580(0);
        hold(class_1802.field_8229, 10, "big_bite", 2);
        eat();
        // Big bite at level 2 eats three of the ten breads. Three breads at 5 nutrition each give
        // 15.
        assertEquals(7, held().method_7947());
        assertEquals(15, player.method_7344().method_7586());
        player.method_6019(class_1268.field_5808);
        // Starting a second use straight away must fail, which shows the cooldown was set.
        assertFalse(player.method_6115(), "bread is on cooldown");
    }

    @Test
    void doggyBagKeepsTheBiteAndGivesBread() {
        player.method_7344().method_7580(0);
        hold(class_1802.field_8229, 10, "doggy_bag", 3);
        // With two draws under 0.3, the held count stays at 10 and a bread lands in slot 1.
        rollsBelow(0.3F, 0.3F);
        eat();
        assertEquals(10, held().method_7947());
        assertEquals(class_1802.field_8229, player.method_31548().method_5438(1).method_7909());
    }

    @Test
    void homegrownGivesBackSeeds() {
        player.method_7344().method_7580(0);
        hold(class_1802.field_8229, 10, "homegrown", 3);
        // With one draw under 0.45, two seeds come back in slot 1.
        rollsBelow(0.45F);
        eat();
        assertEquals(class_1802.field_8317, player.method_31548().method_5438(1).method_7909());
        assertEquals(2, player.method_31548().method_5438(1).method_7947());
    }

    @Test
    void banquetAddsVarietyNutritionAfterDistinctFoods() {
        player.method_7344().method_7580(0);
        // Three different foods, each eaten with gulp, give 9 in total. Banquet then counts them
        // as variety.
        for (class_1792 food : List.of(class_1802.field_8279, class_1802.field_8179, class_1802.field_8423)) {
            hold(food, 1, "gulp", 1);
            eat();
        }
        assertEquals(9, player.method_7344().method_7586());
        hold(class_1802.field_8229, 1, "banquet", 3);
        eat();
        // The banquet bread adds its own 5 plus 2 for the three different foods eaten just before.
        assertEquals(9 + 5 + 2, player.method_7344().method_7586());
    }

    @Test
    void sugarRushAppliesTheInfusedPotionAtTheLevelsShare() {
        hold(class_1802.field_8229, 4, "sugar_rush", 1);
        // Stores a 1200-tick well fed effect in the stack's potion contents component.
        held().method_57379(class_9334.field_49651,
                new class_1844(List.of(new class_1293(ModMobEffects.wellFed(), 1200, 0, false, true))));
        player.method_7344().method_7580(0);
        eat();
        // At level 1 the eater gets 600 ticks, half of the stored 1200.
        assertEquals(600, player.method_6112(ModMobEffects.wellFed()).method_5584());
    }

    @Test
    void heartyTurnsWastedNutritionIntoAbsorption() {
        // Starting at 18 leaves too little room for the bite, and the overflow comes back as 2.0
        // absorption.
        player.method_7344().method_7580(18);
        hold(class_1802.field_8229, 1, "hearty", 1);
        eat();
        assertEquals(2.0F, player.method_6067());
    }

    @Test
    void restorativeClearsHarmfulEffectsLongestFirst() {
        // Two anonymous effects built with the same category. They differ only in the durations
        // given below, 200 and 400 ticks.
        class_6880<class_1291> poison = class_6880.method_40223(new class_1291(class_4081.field_18272, 0) { });
        class_6880<class_1291> wither = class_6880.method_40223(new class_1291(class_4081.field_18272, 0) { });
        player.method_6092(new class_1293(poison, 200, 0, false, true));
        player.method_6092(new class_1293(wither, 400, 0, false, true));
        player.method_6092(new class_1293(ModMobEffects.wellFed(), 600, 0, false, true));
        player.method_7344().method_7580(0);
        hold(class_1802.field_8229, 1, "restorative", 1);
        eat();
        // Level 1 removes only the 400-tick effect and keeps the 200-tick one. Well fed stays even
        // though it lasts longest.
        assertNotNull(player.method_6112(poison));
        assertNull(player.method_6112(wither));
        assertNotNull(player.method_6112(ModMobEffects.wellFed()));
    }

    @Test
    void potluckFeedsAPlayerInRangeAndHealsTheEatersPet() {
        class_3222 friend = server.join("friend");
        friend.method_7344().method_7580(10);
        class_1493 pet = server.world().spawn(new class_1493(server.world()));
        pet.setOwner(player);
        pet.setHealth(10);
        player.method_7344().method_7580(0);
        hold(class_1802.field_8229, 1, "potluck", 1);
        eat();
        // The friend's food goes from 10 to 13, and the owned pet's health goes from 10 to 12.
        assertEquals(13, friend.method_7344().method_7586());
        assertEquals(12.0F, pet.method_6032());
    }

    @Test
    void satedGivesWellFedAtItsLevel() {
        player.method_7344().method_7580(0);
        hold(class_1802.field_8229, 1, "sated", 2);
        eat();
        class_1293 wellFed = player.method_6112(ModMobEffects.wellFed());
        // Level 2 gives amplifier 1, with a duration of 1200 ticks.
        assertEquals(1, wellFed.method_5578());
        assertEquals(1200, wellFed.method_5584());
    }

    @Test
    void gluttonyLuresMobsAndEatsTheWholeStackBiteAfterBite() {
        class_1642 zombie = server.world().spawn(new class_1642(server.world()));
        player.method_7344().method_7580(0);
        hold(class_1802.field_8229, 3, "curse_of_gluttony", 1);
        // One draw under 0.5 makes the lure happen, so the zombie targets the eater.
        rollsBelow(0.5F);
        eat();
        assertSame(player, zombie.method_5968());
        // Allows up to 100 ticks for the curse to keep eating. The whole stack of 3 is eaten, so
        // food ends at 3 × 5 = 15.
        for (int tick = 0; tick < 100 && !held().method_7960(); tick++) {
            server.tick();
        }
        assertTrue(held().method_7960());
        assertEquals(15, player.method_7344().method_7586());
    }
}
