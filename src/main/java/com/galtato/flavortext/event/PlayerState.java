package com.galtato.flavortext.event;

import com.galtato.flavortext.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * Small per-player cache of just the anchors the variety and wasted_nutrition
 * bindings need: what was eaten and when, and how full the player was going into
 * an eat.
 */
public final class PlayerState {

    /**
     * Entries live until forget or clear, independent of any world. Logout is what removes a
     * player's entry.
     */
    private static final Map<UUID, PlayerState> STATES = new HashMap<>();

    /** Foods recently eaten, and the game tick each was last eaten. */
    final Map<class_1792, Long> recentFoods = new HashMap<>();
    /** Hunger stats captured just before an eat begins, for waste accounting. */
    int foodLevelBeforeEat;
    float saturationBeforeEat;
    /** Exhaustion at the end of the previous tick, for sated-exhaustion refunds. */
    float lastExhaustion;
    /** Set when a gluttony bite is due on the next tick. */
    class_1268 forceEatHand;
    /** World time of the last Save From Death rescue; null when never rescued. */
    Long lastRescueTime;
    /** Stacks held back from a death drop until the player respawns. */
    final List<class_1799> keptStacks = new ArrayList<>();

    private PlayerState() {
    }

    public static PlayerState of(class_1657 player) {
        // The state is created lazily, so a new entry starts with zeroed snapshot and exhaustion
        // fields and no gluttony hand.
        return STATES.computeIfAbsent(player.method_5667(), id -> new PlayerState());
    }

    public static void forget(class_1657 player) {
        STATES.remove(player.method_5667());
    }

    public static void clear() {
        STATES.clear();
    }

    void recordFood(class_1792 item, long gameTime) {
        // Eating the same food again only refreshes its time; it never counts twice.
        recentFoods.put(item, gameTime);
    }

    /** How many distinct foods the player has eaten within the variety window. */
    int distinctRecentFoods(long gameTime) {
        long window = Config.varietyWindowSeconds() * 20L;
        // Expired entries are pruned as a side effect. A 300-second window is 6000 ticks, so food
        // eaten at tick 1000 is still counted at 7000 and dropped at 7001.
        recentFoods.entrySet().removeIf(e -> gameTime - e.getValue() > window);
        return recentFoods.size();
    }
}
