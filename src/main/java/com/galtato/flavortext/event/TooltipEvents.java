/*
 * Adds a before-and-after comparison to a food stack's tooltip lines, but only when the stat
 * tooltip setting is on and the stack is seasoned. Two food records are read from the stack: the
 * current one through field_50075 and the original one through BASE_FOOD. After a leading line, it
 * adds one line for each stat that differs, then flags newly gained always-edible, then the
 * stack-size change. maybeAdd and the three formatters build every comparison line in the same
 * style.
 */
package com.galtato.flavortext.event;

import com.galtato.flavortext.Config;
import com.galtato.flavortext.reg.ModDataComponents;
import com.galtato.flavortext.seasoning.FoodEnchants;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/**
 * Tooltip compare view: for seasoned food, lists each stat that differs from the base food.
 * Controlled by {@link Config#showStatTooltip()}.
 */
public final class TooltipEvents {
    private TooltipEvents() {}

    public static void onTooltip(class_1799 stack, List<class_2561> lines) {
        // The setting is checked before anything is read, so turning it off leaves the tooltip
        // untouched.
        if (!Config.showStatTooltip()) return;

        class_4174 now = stack.method_57824(class_9334.field_50075);
        class_4174 base = stack.method_57824(ModDataComponents.BASE_FOOD.get());
        // All three conditions must hold, or nothing is added, not even the leading line.
        if (now == null || base == null || !FoodEnchants.isSeasoned(stack)) return;

        lines.add(class_2561.method_43473());
        // Each stat passes its own changed flag, so maybeAdd only has to skip or append.
        maybeAdd(lines, "nutrition", num(base.comp_2491()), num(now.comp_2491()),
                base.comp_2491() != now.comp_2491());
        // Saturation is compared with a tolerance of 0.01, so 0.6 against 0.605 (a difference of
        // 0.005) adds no line.
        maybeAdd(lines, "saturation", dec(base.comp_2492()), dec(now.comp_2492()),
                Math.abs(base.comp_2492() - now.comp_2492()) > 0.01f);
        // Eat time uses a tighter 0.001 tolerance, and sec prints two decimals with an "s" suffix,
        // so 1.6 becomes "1.60s".
        maybeAdd(lines, "eat_time", sec(base.comp_2494()), sec(now.comp_2494()),
                Math.abs(base.comp_2494() - now.comp_2494()) > 0.001f);
        // Only the change from false to true shows a line; losing the flag shows nothing.
        if (!base.comp_2493() && now.comp_2493()) {
            lines.add(class_2561.method_43471("tooltip.flavortext.always_edible")
                    .method_27692(class_124.field_1062));
        }

        // The base maximum is read from the item's default components, falling back to 64, and a
        // line appears only when the stack's own maximum differs.
        int nowMax = stack.method_7914();
        int baseMax = stack.method_7909().method_57347().method_57830(
                class_9334.field_50071, 64);
        if (nowMax != baseMax) {
            lines.add(class_2561.method_43469("tooltip.flavortext.stat.max_stack",
                    class_2561.method_43470(String.valueOf(baseMax)).method_27692(class_124.field_1063),
                    class_2561.method_43470(String.valueOf(nowMax)).method_27692(class_124.field_1060))
                    .method_27692(class_124.field_1080));
        }
    }

    /**
     * The key is appended to "tooltip.flavortext.stat.", with the old value styled field_1063, the
     * new value field_1060, and the whole line field_1080.
     */
    private static void maybeAdd(List<class_2561> lines, String key, String before, String after,
                                 boolean changed) {
        if (!changed) return;
        lines.add(class_2561.method_43469("tooltip.flavortext.stat." + key,
                class_2561.method_43470(before).method_27692(class_124.field_1063),
                class_2561.method_43470(after).method_27692(class_124.field_1060))
                .method_27692(class_124.field_1080));
    }

    private static String num(int v) {
        return String.valueOf(v);
    }

    /**
     * Locale.ROOT keeps the decimal point a dot whatever the player's locale is.
     */
    private static String dec(float v) {
        return String.format(Locale.ROOT, "%.1f", v);
    }

    private static String sec(float v) {
        return String.format(Locale.ROOT, "%.2fs", v);
    }
}
