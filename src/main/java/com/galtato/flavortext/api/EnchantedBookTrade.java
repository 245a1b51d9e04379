/*
 * Builds a villager trade offer when asked. It looks up the rarity tag in the trader's world
 * enchantment registry, picks one entry uniformly, and rolls a level from 1 up to that
 * enchantment's max. The price is minPrice plus a random extra below maxPrice - minPrice, plus 4
 * per level above the first, capped at 64. When the tag is absent or empty, no offer is made.
 */
package com.galtato.flavortext.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1914;
import net.minecraft.class_3853;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_9306;

import org.jetbrains.annotations.Nullable;

/**
 * A villager trade selling an enchanted book with a random enchantment from the
 * {@code rarity} tag at a random level, for emeralds plus a plain book.
 */
public record EnchantedBookTrade(
        class_6862<class_1887> rarity, int minPrice, int maxPrice, int xp
) implements class_3853.class_1652 {
    private static final int PRICE_PER_LEVEL = 4;
    private static final int MAX_EMERALDS = 64;

    @Nullable
    @Override
    public class_1914 method_7246(class_1297 trader, class_5819 random) {
        List<class_6880<class_1887>> pool = poolFor(trader, this.rarity);
        if (pool.isEmpty()) {
            return null;
        }
        // Each tag entry is equally likely.
        class_6880<class_1887> chosen = pool.get(random.method_43048(pool.size()));
        int max = chosen.comp_349().method_8183();
        // For max 3, the roll of 0..2 plus 1 gives level 1, 2 or 3; single-level enchantments skip
        // the roll.
        int level = max <= 1 ? 1 : 1 + random.method_43048(max);
        class_1799 book = class_1772.method_7808(new class_1889(chosen, level));
        // Random base price plus a fixed surcharge per level above the first.
        int price = this.minPrice + random.method_43048(Math.max(1, this.maxPrice - this.minPrice))
                + (level - 1) * PRICE_PER_LEVEL;
        // For minPrice 5, maxPrice 19 and level 3, the price is 5..18 plus 8, giving 13..26. When
        // maxPrice is not above minPrice, the bound stays 1 and the base is exactly minPrice.
        return new class_1914(new class_9306(class_1802.field_8687, Math.min(MAX_EMERALDS, price)),
                Optional.of(new class_9306(class_1802.field_8529)), book, 2, this.xp, 0.2f);
    }

    private static List<class_6880<class_1887>> poolFor(
            class_1297 trader, class_6862<class_1887> rarity
    ) {
        List<class_6880<class_1887>> out = new ArrayList<>();
        // An unknown tag leaves the Optional empty, so the empty list makes method_7246 return
        // null.
        trader.method_37908().method_30349().method_30530(class_7924.field_41265)
                .method_40266(rarity).ifPresent(set -> set.forEach(out::add));
        return out;
    }
}
