// Stand-in for Minecraft's TradeOffers (class_3853): each profession's trade factories by villager level.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_3853 {
    public static final Map<class_3852, Map<Integer, List<class_1652>>> field_17067 = new HashMap<>();

    private class_3853() {
    }

    public static List<class_1652> factories(class_3852 profession, int level) {
        return field_17067.computeIfAbsent(profession, p -> new HashMap<>()).computeIfAbsent(level, l -> new ArrayList<>());
    }

    /** Factory: makes an offer for a trader, or none. */
    public interface class_1652 {
        @Nullable
        class_1914 method_7246(class_1297 trader, class_5819 random);
    }
}
