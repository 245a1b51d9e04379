/*
 * Checks that Config clamps out-of-range values read from its JSON file, writes the clamped values
 * and missing keys back, and obeys the tooltip switch. The file is written in @BeforeAll before
 * any Config read, so the clamping applies to values as they are loaded. It is deleted in
 * @AfterAll, so later runs start without it.
 */
package com.galtato.flavortext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galtato.flavortext.seasoning.SeasoningApplier;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A config file written before the first read (this test class has a JVM of its own). */
class ConfigTest {
    /**
     * A relative path, resolved against the working directory. The assertions read this file back
     * after Config has rewritten it.
     */
    private static final Path FILE = Path.of("config", "flavortext.json");

    @BeforeAll
    static void writeConfig() throws IOException {
        Files.createDirectories(FILE.getParent());
        // Zero and five both fall outside the allowed ranges. Leaving out
        // saveFromDeathCooldownSeconds checks that keys with default values are written as well.
        Files.writeString(FILE, "{\"anvilItemsPerLevel\": 0, \"varietyWindowSeconds\": 5, \"showStatTooltip\": false}");
    }

    @AfterAll
    static void removeConfig() throws IOException {
        Files.delete(FILE);
    }

    @Test
    void outOfRangeValuesAreBoundedAndWrittenBack() throws IOException {
        // Zero is raised to 1 and 5 is raised to 30. The JSON read back must hold the same clamped
        // numbers.
        assertEquals(1, Config.anvilItemsPerLevel());
        assertEquals(30, Config.varietyWindowSeconds());
        JsonObject written = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals(1, written.get("anvilItemsPerLevel").getAsInt());
        assertEquals(30, written.get("varietyWindowSeconds").getAsInt());
        assertTrue(written.has("saveFromDeathCooldownSeconds"));
    }

    @Test
    void statTooltipCanBeTurnedOff() {
        MinecraftServer server = Host.server();
        class_1799 bread = Host.stack(server, class_1802.field_8229, 1, "hearty", 2);
        SeasoningApplier.apply(bread, server.world());
        // With showStatTooltip set to false, the seasoned bread keeps a single tooltip line.
        // ServerJobsTest expects a nutrition line here when the setting is on.
        assertEquals(1, bread.tooltip().size());
    }
}
