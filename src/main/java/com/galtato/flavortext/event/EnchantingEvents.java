package com.galtato.flavortext.event;

import com.galtato.flavortext.api.BatchEnchanting;
import com.galtato.flavortext.api.BatchEnchantingCost;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.enchanting.EnchantmentLevelSetEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Enchanting-table hooks for the batch-enchantment system.
 */
@Mod.EventBusSubscriber(modid = "flavortext")
public final class EnchantingEvents {

  private EnchantingEvents() {
  }

  /**
   * Replaces an enchanting row's level requirement for batch-enchantable
   * items with the one computed by `BatchEnchantingCost`; other items keep
   * the vanilla requirement.
   */
  @SubscribeEvent
  public static void onEnchantmentLevelSet(final EnchantmentLevelSetEvent event) {
    final ItemStack stack = event.getItem();
    // Returning without touching the event keeps the vanilla level requirement already set on it.
    if (!BatchEnchanting.isBatchEnchantable(stack)) {
      return;
    }
    // The row, the item and the table's power all feed the computed requirement, which replaces
    // the row's level outright.
    event.setEnchantLevel(BatchEnchantingCost.requirement(event.getEnchantRow(), stack, event.getPower()));
  }

}
