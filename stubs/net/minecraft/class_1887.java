// Stand-in for Minecraft's Enchantment (class_1887), as the data pack defines it.
package net.minecraft;

import java.util.List;

public record class_1887(class_2561 description, class_6862<class_1792> supportedItems, int weight, int maxLevel,
                         int[] minCost, int[] maxCost, int anvilCost, List<String> exclusiveSet,
                         class_9323 comp_2689) {
    public int method_8183() {
        return this.maxLevel;
    }

    public int method_58446() {
        return this.anvilCost;
    }

    public boolean method_60046(class_1799 stack) {
        // Supported items can only be a tag here, while Minecraft's definition also accepts a
        // single item or a list of items.
        return stack.method_31573(this.supportedItems);
    }

    /** The cost at which a level may be offered: base plus the per-level step above the first. */
    public int minPower(int level) {
        return this.minCost[0] + this.minCost[1] * (level - 1);
    }

    public int maxPower(int level) {
        return this.maxCost[0] + this.maxCost[1] * (level - 1);
    }

    public static boolean method_60033(class_6880<class_1887> a, class_6880<class_1887> b) {
        return !a.equals(b) && !a.comp_349().excludes(b) && !b.comp_349().excludes(a);
    }

    private boolean excludes(class_6880<class_1887> other) {
        for (String id : this.exclusiveSet) {
            if (id.startsWith("#") ? other.method_40220(class_6862.method_40092(class_7924.field_41265,
                    class_2960.parse(id.substring(1))))
                    : other.method_40225(class_5321.method_29179(class_7924.field_41265, class_2960.parse(id)))) {
                return true;
            }
        }
        return false;
    }

    public <T> List<T> method_60034(class_9331<List<T>> type) {
        return this.comp_2689.method_57830(type, List.of());
    }
}
