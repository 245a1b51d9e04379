/*
 * Wraps HealthBelowCondition.CODEC in a class_5342 and registers that single object into
 * class_7923.field_41135 under the "flavortext"/"health_below" id.
 */
package com.galtato.flavortext.reg;

import com.galtato.flavortext.predicate.HealthBelowCondition;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5342;
import net.minecraft.class_7923;

public final class ModLootConditions {
    private ModLootConditions() {}

    public static void bootstrap() {
        // HEALTH_BELOW appears below this method, but it is set during class initialization, which
        // finishes before bootstrap can run, so it is never null here.
        class_2378.method_10230(class_7923.field_41135, class_2960.method_60655("flavortext", "health_below"), HEALTH_BELOW);
    }

    public static final class_5342 HEALTH_BELOW =
            new class_5342(HealthBelowCondition.CODEC);
}
