/*
 * Tests the handlers the mod registers through the host's own paths: ticking, entity interaction,
 * damage, death and respawn, trade offers, tooltips, and join, disconnect and stop. Each test gets
 * a fresh server and joined player, and the tests treat slot 0 as the main hand. Timed behaviour
 * is checked by calling server.tick() a counted number of times.
 */
package com.galtato.flavortext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtato.flavortext.api.EnchantedBookTrade;
import com.galtato.flavortext.event.PlayerState;
import com.galtato.flavortext.reg.ModDataComponents;
import com.galtato.flavortext.reg.ModMobEffects;
import com.galtato.flavortext.reg.ModTags;
import com.galtato.flavortext.seasoning.SeasoningApplier;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1430;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** The handlers FlavorText.onInitialize registers, reached where the game reaches them. */
class ServerJobsTest {
    /**
     * Id of the attribute modifier that on_the_go adds while the player is eating.
     */
    private static final class_2960 ON_THE_GO = class_2960.method_60655("flavortext", "on_the_go");

    private final MinecraftServer server = Host.server();
    private final class_3222 player = server.join("player");

    private void hold(class_1799 stack) {
        player.method_31548().method_5447(0, stack);
    }

    @Test
    void onTheGoSpeedsUpWhileEatingOnly() {
        player.method_7344().method_7580(0);
        hold(Host.stack(server, class_1802.field_8229, 2, "on_the_go", 1));
        player.method_6019(class_1268.field_5808);
        // One tick after the use starts is enough for the modifier to appear. One tick after
        // stopUsing is enough for it to be removed.
        server.tick();
        // The modifier's value is the configured multiplier minus one. For example, a multiplier
        // of 1.3 would show as 0.3.
        assertEquals(Config.onTheGoMovementMultiplier() - 1.0,
                player.method_5996(class_5134.field_23719).method_6199(ON_THE_GO).value());
        player.stopUsing();
        server.tick();
        assertNull(player.method_5996(class_5134.field_23719).method_6199(ON_THE_GO));
    }

    @Test
    void wellFedRefundsExhaustionGainedSinceTheLastTick() {
        player.method_6092(new class_1293(ModMobEffects.wellFed(), 600, 0, false, true));
        // The first tick lets the handler record the exhaustion before 1.0 is added. The second
        // tick refunds the part gained in between.
        server.tick();
        player.method_7344().method_35218(1.0F);
        server.tick();
        // At amplifier 0, satedExhaustionReduction(0) is taken off the 1.0. The 1e-6 delta allows
        // for float rounding.
        assertEquals(1.0F - Config.satedExhaustionReduction(0), player.method_7344().method_35219(), 1e-6);
    }

    @Test
    void sweepReseasonsStaleStacksAndRegrowsCornucopiaUpToItsCap() {
        class_1799 stale = Host.stack(server, class_1802.field_8229, 4, "hearty", 1);
        // Version 0 marks the hearty stack as seasoned under an older scheme, so the sweep must
        // season it again.
        stale.method_57379(ModDataComponents.SEASONING_VERSION.get(), 0);
        class_1799 cornucopia = Host.stack(server, class_1802.field_8229, 5, "cornucopia", 3);
        // A cap of 6 lets the stack regrow from 5 to 6 and no further.
        cornucopia.method_57379(ModDataComponents.CORNUCOPIA_CAP.get(), 6);
        player.method_31548().method_5447(1, stale);
        player.method_31548().method_5447(2, cornucopia);
        // 2400 ticks give the periodic sweep time to run; the test does not depend on its exact
        // period.
        for (int tick = 0; tick < 2400; tick++) {
            server.tick();
        }
        assertEquals(SeasoningApplier.CURRENT_VERSION, stale.method_57824(ModDataComponents.SEASONING_VERSION.get()));
        // Reseasoned bread with hearty 1 has nutrition 6, one more than the base 5.
        assertEquals(6, stale.method_57824(class_9334.field_50075).comp_2491());
        assertEquals(6, cornucopia.method_7947());
    }

    @Test
    void stripRestoresTheBaseFoodAndLeavesUnseasonedStacksAsTheyAre() {
        class_1799 cookies = Host.stack(server, class_1802.field_8423, 20, "hearty", 3, "bottomless", 2);
        SeasoningApplier.apply(cookies, server.world());
        cookies.method_57379(ModDataComponents.CORNUCOPIA_CAP.get(), 20);
        // Seasoning with a cornucopia cap raises the max stack size to 96. Stripping must bring it
        // back to 64.
        assertEquals(96, cookies.method_7914());
        SeasoningApplier.strip(cookies);
        // The stripped food component must equal the item's default, read from its default
        // components with a null fallback.
        assertEquals(class_1802.field_8423.method_57347().method_57830(class_9334.field_50075, null),
                cookies.method_57824(class_9334.field_50075));
        assertNull(cookies.method_57824(ModDataComponents.BASE_FOOD.get()));
        assertNull(cookies.method_57824(ModDataComponents.SEASONING_VERSION.get()));
        assertNull(cookies.method_57824(ModDataComponents.CORNUCOPIA_CAP.get()));
        assertEquals(64, cookies.method_7914());

        class_1799 plain = new class_1799(class_1802.field_8423, 20);
        SeasoningApplier.strip(plain);
        // An unseasoned stack keeps the cookie's own nutrition of 2.
        assertEquals(2, plain.method_57824(class_9334.field_50075).comp_2491());
    }

    @Test
    void beastfeastGrowsBreedsHealsAndSpendsFood() {
        hold(Host.stack(server, class_1802.field_8229, 10, "beastfeast", 1));
        class_1430 baby = server.world().spawn(new class_1430(server.world()));
        // A negative age marks a baby. Feeding must succeed and add 2400, bringing the age to
        // -21600.
        baby.method_5614(-24000);
        assertEquals(class_1269.field_5812, server.interact(player, class_1268.field_5808, baby));
        assertEquals(-24000 + 2400, baby.method_5618());

        class_1430 adult = server.world().spawn(new class_1430(server.world()));
        server.interact(player, class_1268.field_5808, adult);
        // The first feed of an adult puts it in love. The second, at 5 health, heals it to 10. A
        // third has nothing left to do and passes.
        assertTrue(adult.method_27855());
        adult.setHealth(5);
        server.interact(player, class_1268.field_5808, adult);
        assertEquals(10.0F, adult.method_6032());
        assertEquals(class_1269.field_5811, server.interact(player, class_1268.field_5808, adult));
        class_1430 bred = server.world().spawn(new class_1430(server.world()));
        // A positive age of 6000 is an adult that was bred recently. Feeding still heals it.
        bred.method_5614(6000);
        bred.setHealth(5);
        server.interact(player, class_1268.field_5808, bred);
        assertEquals(10.0F, bred.method_6032());
        // Four feeds took effect (baby, love, heal, heal), so the 10 breads drop to 6. The passed
        // interaction cost nothing.
        assertEquals(6, player.method_31548().method_5438(0).method_7947());

        // With field_7477 set, feeding the baby again leaves the count at 6.
        player.method_31549().field_7477 = true;
        server.interact(player, class_1268.field_5808, baby);
        assertEquals(6, player.method_31548().method_5438(0).method_7947());
    }

    @Test
    void beastfeastPacifiesHostileMobsAtLevelTwoOrWithPotluckUntilItRunsOut() {
        class_1642 zombie = server.world().spawn(new class_1642(server.world()));
        zombie.method_5980(player);
        hold(Host.stack(server, class_1802.field_8229, 10, "beastfeast", 1));
        // Beastfeast at level 1 alone does not pacify, so the interaction passes. Adding potluck
        // makes it succeed and clears the target.
        assertEquals(class_1269.field_5811, server.interact(player, class_1268.field_5808, zombie));
        hold(Host.stack(server, class_1802.field_8229, 10, "beastfeast", 1, "potluck", 1));
        assertEquals(class_1269.field_5812, server.interact(player, class_1268.field_5808, zombie));
        assertNull(zombie.method_5968());

        zombie.method_5980(player);
        // While the zombie is pacified, a target set again is cleared on the next tick.
        server.tick();
        assertNull(zombie.method_5968());
        // The <= runs one tick past the configured window, so the pacify period has fully run out
        // before the zombie retargets.
        for (int tick = 0; tick <= Config.beastfeastPacifySeconds() * 20; tick++) {
            server.tick();
        }
        zombie.method_5980(player);
        server.tick();
        assertSame(player, zombie.method_5968());
    }

    @Test
    void secondHelpingCancelsALethalHitOncePerCooldown() {
        player.method_31548().method_5447(3, Host.stack(server, class_1802.field_8229, 2, "second_helping", 1));
        // Food is 4 before the rescue. Eating the bread adds its 5, giving 9.
        player.method_7344().method_7580(4);
        // A hit of 5 is not lethal at full health, so it goes through and leaves 15 health.
        assertTrue(player.method_5643(new class_1282("hit"), 5));
        assertTrue(player.method_5805());
        // A hit of 15 reaches the remaining health, so allowDamage cancels it by eating one bread.
        // Health stays at 15 and the stack drops from 2 to 1.
        assertFalse(player.method_5643(new class_1282("hit"), 15));
        assertEquals(15.0F, player.method_6032());
        assertEquals(9, player.method_7344().method_7586());
        assertEquals(1, player.method_31548().method_5438(3).method_7947());

        // No ticks pass after the rescue, so the gap since it is zero and stays under any positive
        // cooldown. There is no rescue this time, and the player dies.
        player.method_5643(new class_1282("hit"), 20);
        assertFalse(player.method_5805());
    }

    @Test
    void everlastingFoodIsKeptThroughDeathAndGivenBackOnRespawn() {
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8229, 3));
        player.method_31548().method_5447(4, Host.stack(server, class_1802.field_8071, 5, "everlasting", 1));
        // 100 damage of this type kills outright. onDeath removes the everlasting stack before the
        // drop, so only the plain bread is dropped.
        player.method_5643(new class_1282("void"), 100);
        assertEquals(1, server.world().dropped.size());
        // onClone gives the kept stack to the new player, and it lands in the first free slot, 0.
        class_3222 respawned = server.respawn(player);
        assertEquals(class_1802.field_8071, respawned.method_31548().method_5438(0).method_7909());
        assertEquals(5, respawned.method_31548().method_5438(0).method_7947());
    }

    @Test
    void booksTradesDrawFromTheRarityTagAndAnEmptyTagGivesNone() {
        class_1430 trader = server.world().spawn(new class_1430(server.world()));
        class_5819 random = class_5819.method_43047();
        class_1914 offer = class_3853.factories(class_3852.field_17053, 3).get(0).method_7246(trader, random);
        var book = class_1890.method_57532(offer.sell()).method_57539().iterator().next();
        assertTrue(book.getKey().method_40220(ModTags.Enchantments.RARITY_COMMON));
        int level = book.getIntValue();
        // Takes 4 off for each level above 1 to get the base price, which must be from 8 to 13.
        int price = offer.first().count() - (level - 1) * 4;
        assertTrue(price >= 8 && price < 14, "price " + price);
        // The second cost item must be field_8529.
        assertEquals(class_1802.field_8529, offer.second().orElseThrow().item());

        class_6862<net.minecraft.class_1887> none = class_6862.method_40092(class_7924.field_41265,
                class_2960.method_60655("flavortext", "rarity/none"));
        // An empty tag yields a null offer instead of an error.
        assertNull(new EnchantedBookTrade(none, 1, 2, 1).method_7246(trader, random));
    }

    @Test
    void tooltipComparesSeasonedFoodWithItsBaseOnly() {
        class_1799 bread = Host.stack(server, class_1802.field_8229, 1, "hearty", 2);
        SeasoningApplier.apply(bread, server.world());
        List<String> lines = bread.tooltip().stream().map(class_2561::getString).toList();
        // Seasoned bread with hearty 2 shows both its base and current nutrition. A plain stack
        // has only one line.
        assertTrue(lines.contains("Nutrition: 5 → 7"), lines.toString());
        assertEquals(1, new class_1799(class_1802.field_8229, 1).tooltip().size());
    }

    @Test
    void disconnectForgetsThePlayerAndStopForgetsEveryone() {
        PlayerState state = PlayerState.of(player);
        server.disconnect(player);
        // After a disconnect, of() builds a new state. After stop, the same happens for the other
        // player, and the old reference stays non-null.
        assertNotSame(state, PlayerState.of(player));
        class_3222 other = server.join("other");
        state = PlayerState.of(other);
        server.stop();
        assertNotSame(state, PlayerState.of(other));
        assertNotNull(state);
    }
}
