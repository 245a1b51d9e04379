package com.galtato.flavortext.effect;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9704;
import net.minecraft.class_9721;

/**
 * {@code flavortext:give_item} — with the given chance, gives the target player a copy of the
 * configured item, dropping it when the inventory has no room.
 */
public record GiveItemEffect(class_1799 item, class_9704 chance) implements class_9721 {

    public static final MapCodec<GiveItemEffect> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_1799.field_24671
                    .fieldOf("item").forGetter(GiveItemEffect::item),
            class_9704.field_51690
                    .optionalFieldOf("chance", class_9704.method_60186(1.0F)).forGetter(GiveItemEffect::chance)
    ).apply(i, GiveItemEffect::new));

    @Override
    public void method_60220(class_3218 level, int enchantLevel, class_9699 item,
                             class_1297 target, class_243 origin) {
        if (!(target instanceof class_1657 player)) return;

        // The roll lies in [0, 1), so chance 1 always gives the item and 0 never does.
        if (level.field_9229.method_43057() >= this.chance.method_60188(enchantLevel)) {
            return;
        }

        // A copy is handed out, so the configured stack itself is never given away or changed by
        // the inventory.
        class_1799 give = this.item.method_7972();
        // Try the inventory; drop it at the player when it does not fit.
        if (!player.method_31548().method_7394(give)) {
            // Dropped at the player so the item is never lost.
            player.method_7328(give, false);
        }
    }

    @Override
    public MapCodec<GiveItemEffect> method_60219() {
        return CODEC;
    }
}
