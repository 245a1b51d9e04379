/*
 * Turns a right click with a feed_animals food into feeding or calming the clicked entity, on the
 * server only. onEntityInteract checks the held stack and its food component, then sends animals
 * to feedAnimal and other mobs to pacify. Either one reports whether anything happened, and only a
 * true result spends an item. pacify records an end tick in the static PACIFIED map, and
 * expirePacified must run every server tick to drop finished entries and keep the rest calm.
 */
package com.galtato.flavortext.event;

import com.galtato.flavortext.Config;
import com.galtato.flavortext.reg.ModEnchantmentEffects;
import com.galtato.flavortext.seasoning.FoodEnchants;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4174;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

/**
 * The feed-to-escort system. A food with feed_animals held in a player's hand
 * turns right clicks on animals into feeding: babies grow, adults that can breed
 * fall in love, others are healed; other mobs may be pacified.
 */
public final class BeastfeastEvents {

    /** Pacified mobs: mob UUID -> game time when calm ends. */
    private static final Map<UUID, Long> PACIFIED = new HashMap<>();

    private BeastfeastEvents() {
    }

    /**
     * Every path that does nothing returns field_5811, so the interaction falls through to other
     * handling.
     */
    public static class_1269 onEntityInteract(class_1657 player, class_1937 level, class_1268 hand, class_1297 target) {
        class_1799 held = player.method_5998(hand);
        if (held.method_7960() || player.method_37908().field_9236) {
            return class_1269.field_5811;
        }

        // Keyed on the feed_animals level; pacifying mobs needs level 2 or the pacify flag.
        int feedLevel = FoodEnchants.flagLevel(held, ModEnchantmentEffects.FEED_ANIMALS);
        if (feedLevel <= 0) {
            return class_1269.field_5811;
        }
        class_4174 food = held.method_57824(class_9334.field_50075);
        if (food == null || !(player.method_37908() instanceof class_3218 server)) {
            return class_1269.field_5811;
        }

        boolean fed = false;
        if (target instanceof class_1429 animal) {
            fed = feedAnimal(server, player, animal, food);
        } else if (target instanceof class_1308 mob && (feedLevel >= 2 || FoodEnchants.hasFlag(held, ModEnchantmentEffects.PACIFY_MOBS))) {
            fed = pacify(server, mob);
        }
        if (!fed) {
            return class_1269.field_5811;
        }

        // One item is used per successful feed unless the player's field_7477 ability flag is set.
        if (!player.method_31549().field_7477) {
            held.method_7934(1);
        }
        return class_1269.field_5812;
    }

    private static boolean feedAnimal(class_3218 level, class_1657 player, class_1429 animal, class_4174 food) {
        if (animal.method_6109()) {
            // Growth is a fraction of the remaining age in seconds. At method_5618() of -24000 and
            // a fraction of 0.1, this gives 1200 * 0.1 = 120. A result that rounds to zero counts
            // as not fed, so no item is spent.
            int seconds = Math.round(-animal.method_5618() / 20.0F * Config.beastfeastBabyGrowthFraction());
            if (seconds <= 0) {
                return false;
            }
            animal.method_5620(seconds, true);
        } else if (animal.method_5618() == 0 && animal.method_6482()) {
            animal.method_6480(player);
        } else if (animal.method_6032() < animal.method_6063()) {
            // Heal scales with the food's comp_2491 value. A multiplier of zero or less turns
            // healing off instead of spending food.
            float heal = food.comp_2491() * Config.beastfeastHealingMultiplier();
            if (heal <= 0.0F) {
                return false;
            }
            animal.method_6025(heal);
        } else {
            return false;
        }
        celebrate(level, animal, class_2398.field_11201);
        return true;
    }

    private static boolean pacify(class_3218 level, class_1308 mob) {
        int seconds = Config.beastfeastPacifySeconds();
        if (seconds <= 0) {
            return false;
        }
        // Clearing both target fields stops current aggression. The stored end is game time plus
        // seconds in ticks, so 30 seconds at tick 1000 ends after tick 1600. Pacifying again
        // overwrites and extends the entry.
        mob.method_5980(null);
        mob.method_6015(null);
        PACIFIED.put(mob.method_5667(), level.method_8510() + seconds * 20L);
        celebrate(level, mob, class_2398.field_11224);
        return true;
    }

    private static void celebrate(class_3218 level, class_1297 entity, class_2400 particle) {
        level.method_14199(particle,
                entity.method_23317(), entity.method_23318() + entity.method_17682() * 0.8, entity.method_23321(),
                7, 0.35, 0.3, 0.35, 0.0);
        level.method_43128(null, entity.method_23317(), entity.method_23318(), entity.method_23321(),
                class_3417.field_20614, class_3419.field_15254, 0.8F, 1.1F);
    }

    /** Once per server tick: drops expired pacifications and keeps the rest from targeting. */
    public static void expirePacified(MinecraftServer server) {
        if (PACIFIED.isEmpty()) {
            return;
        }
        // PACIFIED is not keyed by level, so each entry is checked against every level's clock and
        // looked up in every level. Where the mob is absent, the lookup finds nothing and the
        // entry is left alone.
        for (class_3218 level : server.method_3738()) {
            long now = level.method_8510();
            PACIFIED.entrySet().removeIf(entry -> {
                // The comparison is strictly greater, so the mob stays calm through the stored
                // tick itself.
                if (now > entry.getValue()) {
                    return true;
                }
                class_1297 entity = level.method_14190(entry.getKey());
                if (entity instanceof class_1308 mob && mob.method_5968() != null) {
                    // Keep pacified mobs from picking a target again.
                    mob.method_5980(null);
                }
                return false;
            });
        }
    }
}
