/*
 * Lazily loads this mod's settings from a JSON file in the Fabric config directory the first time
 * any accessor is called, then caches them for the rest of the process. Loading starts from
 * defaults, lets Gson overlay whatever the file holds, and holds every numeric field to a fixed
 * range. The result is written straight back, so the file on disk always ends up with every key
 * and only in-range values. The public accessors read the cached values, converting percents to
 * fractions or doubles to floats where callers need them.
 */
package com.galtato.flavortext;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Plain JSON config at {@code config/flavortext.json}. */
public final class Config {
    private static final Logger LOGGER = LoggerFactory.getLogger(FlavorText.MOD_ID + "/config");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Null until the first get(), then kept for the life of the process; nothing here reloads or
     * resets it.
     */
    private static Values values;

    private Config() {
    }

    /** Unset fields deserialize to their defaults, so older config files pick up new keys. */
    private static final class Values {
        boolean showStatTooltip = true;
        int anvilItemsPerLevel = 8;
        int satedLevel1ExhaustionReductionPercent = 30;
        int satedLevel2ExhaustionReductionPercent = 50;
        int satedLevel3ExhaustionReductionPercent = 70;
        double onTheGoMovementSpeedMultiplier = 5;
        double beastfeastBabyGrowthPercent = 10;
        double beastfeastHealingMultiplier = 1;
        int beastfeastPacifySeconds = 60;
        int varietyWindowSeconds = 600;
        int saveFromDeathCooldownSeconds = 300;
    }

    /**
     * Synchronized so that two threads making the first call cannot both run load(), which would
     * read and rewrite the file twice.
     */
    private static synchronized Values get() {
        if (values == null) {
            values = load();
        }
        return values;
    }

    private static Values load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FlavorText.MOD_ID + ".json");
        // Defaults are used as-is when the file does not exist, and are then written out to create
        // it.
        Values loaded = new Values();
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                // Gson returns null for an empty file, which the null check below turns back into
                // defaults.
                Values parsed = GSON.fromJson(reader, Values.class);
                if (parsed != null) {
                    loaded = parsed;
                }
            } catch (IOException | RuntimeException e) {
                // Malformed JSON surfaces as a runtime exception and lands here; because write()
                // still runs afterwards, the broken file is replaced by a defaults file.
                LOGGER.warn("Could not read {}; falling back to defaults", path, e);
                loaded = new Values();
            }
        }
        // Out-of-range values are pulled to the nearest bound, for example 0 items per level
        // becomes 1 and 100 becomes 64.
        loaded.anvilItemsPerLevel = class_3532.method_15340(loaded.anvilItemsPerLevel, 1, 64);
        loaded.satedLevel1ExhaustionReductionPercent =
                class_3532.method_15340(loaded.satedLevel1ExhaustionReductionPercent, 0, 100);
        loaded.satedLevel2ExhaustionReductionPercent =
                class_3532.method_15340(loaded.satedLevel2ExhaustionReductionPercent, 0, 100);
        loaded.satedLevel3ExhaustionReductionPercent =
                class_3532.method_15340(loaded.satedLevel3ExhaustionReductionPercent, 0, 100);
        loaded.onTheGoMovementSpeedMultiplier =
                class_3532.method_15350(loaded.onTheGoMovementSpeedMultiplier, 1, 20);
        loaded.beastfeastBabyGrowthPercent =
                class_3532.method_15350(loaded.beastfeastBabyGrowthPercent, 0, 100);
        loaded.beastfeastHealingMultiplier =
                class_3532.method_15350(loaded.beastfeastHealingMultiplier, 0, 100);
        loaded.beastfeastPacifySeconds = class_3532.method_15340(loaded.beastfeastPacifySeconds, 0, 3600);
        // The variety window never drops below 30 seconds, unlike the other durations, which may
        // be 0.
        loaded.varietyWindowSeconds = class_3532.method_15340(loaded.varietyWindowSeconds, 30, 6000);
        loaded.saveFromDeathCooldownSeconds =
                class_3532.method_15340(loaded.saveFromDeathCooldownSeconds, 0, 6000);
        // Runs on every load, not only when the file was missing, so added keys and clamped values
        // always reach disk; a failed write only logs.
        write(path, loaded);
        return loaded;
    }

    /**
     * Creates the config directory first; an IOException is logged and swallowed, so the in-memory
     * values stay in use either way.
     */
    private static void write(Path path, Values values) {
        try {
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(values, writer);
            }
        } catch (IOException e) {
            LOGGER.warn("Could not write {}", path, e);
        }
    }

    /** Client: whether the consumable stat line appears on tooltips. */
    public static boolean showStatTooltip() {
        return get().showStatTooltip;
    }

    /** Anvil: stack items per cost step; the cost multiplier is ceil(count / this). */
    public static int anvilItemsPerLevel() {
        return get().anvilItemsPerLevel;
    }

    /** Hunger exhaustion saved at Sated I/II/III, as a 0..1 fraction. */
    public static float satedExhaustionReduction(int amplifier) {
        // Reads the cached percents and hands them to selectSatedReduction.
        Values v = get();
        return selectSatedReduction(
                amplifier,
                v.satedLevel1ExhaustionReductionPercent,
                v.satedLevel2ExhaustionReductionPercent,
                v.satedLevel3ExhaustionReductionPercent);
    }

    /**
     * Takes the three percents directly, with no config read: an amplifier of 0 or below picks
     * level 1, 1 picks level 2, and any higher amplifier picks level 3. With defaults, amplifier 1
     * gives 50 / 100 = 0.5F.
     */
    static float selectSatedReduction(
            int amplifier,
            int level1Percent,
            int level2Percent,
            int level3Percent) {
        int percent = amplifier <= 0
                ? level1Percent
                : amplifier == 1 ? level2Percent : level3Percent;
        return percent / 100.0F;
    }

    /** On The Go: movement-speed multiplier. */
    public static double onTheGoMovementMultiplier() {
        return get().onTheGoMovementSpeedMultiplier;
    }

    /** Beastfeast: baby growth per feeding (percent -> fraction). */
    public static float beastfeastBabyGrowthFraction() {
        // With the default 10 percent this returns 0.1F.
        return (float) (get().beastfeastBabyGrowthPercent / 100.0);
    }

    /** Beastfeast: healing multiplier. */
    public static float beastfeastHealingMultiplier() {
        // Narrowed from the stored double to the float callers use.
        return (float) get().beastfeastHealingMultiplier;
    }

    /** Beastfeast: pacify duration in seconds. */
    public static int beastfeastPacifySeconds() {
        return get().beastfeastPacifySeconds;
    }

    /** Length of the food variety window in seconds. */
    public static int varietyWindowSeconds() {
        return get().varietyWindowSeconds;
    }

    /** Minimum seconds between Save From Death rescues. */
    public static int saveFromDeathCooldownSeconds() {
        return get().saveFromDeathCooldownSeconds;
    }
}
