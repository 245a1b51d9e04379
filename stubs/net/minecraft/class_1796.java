// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1796 {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    public void method_7906(class_1792 item, int ticks) {
        this.cooldowns.put(item, ticks);
    }

    public boolean method_7904(class_1792 item) {
        return this.cooldowns.getOrDefault(item, 0) > 0;
    }

    void tick() {
        this.cooldowns.replaceAll((item, ticks) -> ticks - 1);
        this.cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
