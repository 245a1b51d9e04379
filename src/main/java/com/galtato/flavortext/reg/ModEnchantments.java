/*
 * Builds twenty class_5321 keys, each pairing class_7924.field_41265 with a "flavortext" id, and
 * collects them in ALL. Nothing is registered or looked up here. The class only names the entries,
 * so it needs no bootstrap call and holds no mutable state.
 */
package com.galtato.flavortext.reg;

import java.util.List;

import net.minecraft.class_1887;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class ModEnchantments {
    private ModEnchantments() {}

    // ---- Food enchantments ----
    public static final class_5321<class_1887> GULP          = key("gulp");
    public static final class_5321<class_1887> DOGGY_BAG     = key("doggy_bag");
    public static final class_5321<class_1887> EVERLASTING   = key("everlasting");
    public static final class_5321<class_1887> HEARTY        = key("hearty");
    public static final class_5321<class_1887> RICH          = key("rich");
    public static final class_5321<class_1887> SATED         = key("sated");
    public static final class_5321<class_1887> RESTORATIVE   = key("restorative");
    public static final class_5321<class_1887> SUGAR_RUSH    = key("sugar_rush");
    public static final class_5321<class_1887> BATTLE_RATIONS  = key("battle_rations");
    public static final class_5321<class_1887> SECOND_HELPING = key("second_helping");
    public static final class_5321<class_1887> BOTTOMLESS     = key("bottomless");
    public static final class_5321<class_1887> BANQUET        = key("banquet");
    public static final class_5321<class_1887> HOMEGROWN      = key("homegrown");
    public static final class_5321<class_1887> BEASTFEAST     = key("beastfeast");
    public static final class_5321<class_1887> ON_THE_GO      = key("on_the_go");
    public static final class_5321<class_1887> BIG_BITE       = key("big_bite");
    public static final class_5321<class_1887> POTLUCK        = key("potluck");
    public static final class_5321<class_1887> CORNUCOPIA     = key("cornucopia");

    // Curses
    public static final class_5321<class_1887> CURSE_OF_GLUTTONY  = key("curse_of_gluttony");
    /**
     * The curses are built exactly like the other keys; only their names set them apart.
     */
    public static final class_5321<class_1887> CURSE_OF_BLANDNESS = key("curse_of_blandness");

    /**
     * Must be kept in step with the constants by hand: a key left out is still usable alone but
     * missing here. It sits below every constant, so each one is set when List.of runs. A constant
     * declared after it would still be null, and List.of would throw.
     */
    public static final List<class_5321<class_1887>> ALL = List.of(
            GULP, DOGGY_BAG, EVERLASTING, HEARTY, RICH, SATED, RESTORATIVE, SUGAR_RUSH,
            BATTLE_RATIONS, SECOND_HELPING, BOTTOMLESS, BANQUET, HOMEGROWN, BEASTFEAST, ON_THE_GO, BIG_BITE, POTLUCK, CORNUCOPIA,
            CURSE_OF_GLUTTONY, CURSE_OF_BLANDNESS
    );

    /**
     * Only the name varies between calls. For example, key("gulp") combines field_41265 with the
     * id built from "flavortext" and "gulp".
     */
    private static class_5321<class_1887> key(String name) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("flavortext", name));
    }
}
