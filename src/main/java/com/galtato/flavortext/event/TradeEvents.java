/*
 * Registers six enchanted-book villager trades across two professions, each drawing from one of
 * the mod's enchantment rarity tags with a price range and an experience reward. Profession
 * field_17053 sells all four rarities at levels 3 to 5. Profession field_17056 sells only common
 * and uncommon, each one level later and at higher prices.
 */
package com.galtato.flavortext.event;

import com.galtato.flavortext.api.EnchantedBookTrade;
import com.galtato.flavortext.reg.ModTags;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1887;
import net.minecraft.class_3852;
import net.minecraft.class_6862;

/**
 * Villager trades selling enchanted books drawn from the mod's enchantment rarity tags.
 */
public final class TradeEvents {
    private TradeEvents() {}

    public static void register() {
        add(class_3852.field_17053, 3, ModTags.Enchantments.RARITY_COMMON, 8, 14, 5);
        add(class_3852.field_17053, 4, ModTags.Enchantments.RARITY_UNCOMMON, 16, 26, 10);
        add(class_3852.field_17053, 5, ModTags.Enchantments.RARITY_RARE, 28, 42, 15);
        add(class_3852.field_17053, 5, ModTags.Enchantments.RARITY_TREASURE, 48, 64, 30);

        add(class_3852.field_17056, 4, ModTags.Enchantments.RARITY_COMMON, 10, 18, 5);
        add(class_3852.field_17056, 5, ModTags.Enchantments.RARITY_UNCOMMON, 20, 30, 10);
    }

    /**
     * Each call registers a listener that appends one EnchantedBookTrade to the offer list for
     * that profession and level.
     */
    private static void add(class_3852 profession, int level, class_6862<class_1887> tag,
                           int minPrice, int maxPrice, int xp) {
        TradeOfferHelper.registerVillagerOffers(profession, level,
                trades -> trades.add(new EnchantedBookTrade(tag, minPrice, maxPrice, xp)));
    }
}
