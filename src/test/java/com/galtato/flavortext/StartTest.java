/*
 * Starts a server and checks what loading the mod leaves behind: named entries in five registries,
 * a batch profile already registered for the mod's own id, and the table's input slot replaced by
 * the mixin.
 */
package com.galtato.flavortext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtato.flavortext.api.BatchEnchanting;
import com.galtato.flavortext.api.BatchProfile;
import com.galtato.flavortext.api.BatchStackSlot;
import com.galtato.flavortext.reg.ModTags;

import java.util.List;

import net.minecraft.class_1718;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void hostLoadsTheModWithItsRegistrationsAndMixins() {
        MinecraftServer server = Host.server();
        // Each name is looked up under the flavortext namespace. A missing name fails with that
        // name as the message.
        assertHas(class_7923.field_49658, "base_food", "seasoning_version", "cornucopia_cap");
        assertHas(class_7923.field_51832, "nutrition", "on_eat", "save_from_death", "variety_cap");
        assertHas(class_7923.field_51834, "feed", "feed_nearby", "clear_effects", "absorb_overflow",
                "give_item", "lure_mobs");
        assertHas(class_7923.field_41135, "health_below");
        assertHas(class_7923.field_41174, "well_fed");

        // A second profile for FlavorText.MOD_ID, registered after startup, must throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> BatchEnchanting.register(
                new BatchProfile(FlavorText.MOD_ID, ModTags.Items.ENCHANTABLE_FOOD, item -> 1)));

        class_1718 table = new class_1718(0, server.join("p").method_31548());
        // Slot 0 being a BatchStackSlot shows the table mixin was applied.
        assertInstanceOf(BatchStackSlot.class, table.field_7761.get(0));
    }

    private static void assertHas(class_2378<?> registry, String... names) {
        for (String name : List.of(names)) {
            // method_17966 gives an Optional, and isPresent decides whether each name passes.
            assertTrue(registry.method_17966(class_2960.method_60655("flavortext", name)).isPresent(), name);
        }
    }
}
