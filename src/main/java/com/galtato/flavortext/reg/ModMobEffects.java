/*
 * Creates one class_1291 instance when the class loads, registers it into class_7923.field_41174
 * with method_47985 during bootstrap, and keeps the returned class_6880 for wellFed().
 */
package com.galtato.flavortext.reg;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModMobEffects {
    private ModMobEffects() {}

    // Beneficial effect with no behavior of its own.
    private static final class_1291 WELL_FED_EFFECT = new WellFedEffect();
    private static class_6880<class_1291> wellFedHolder;

    public static void bootstrap() {
        wellFedHolder = class_2378.method_47985(
                class_7923.field_41174, class_2960.method_60655("flavortext", "well_fed"), WELL_FED_EFFECT);
    }

    /**
     * Returns null until bootstrap has run, since wellFedHolder is only assigned there.
     */
    public static class_6880<class_1291> wellFed() {
        return wellFedHolder;
    }

    private static final class WellFedEffect extends class_1291 {
        private WellFedEffect() {
            super(class_4081.field_18271, 0xE8C170);
        }
    }
}
