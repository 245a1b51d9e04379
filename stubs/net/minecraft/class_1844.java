// Stand-in for Minecraft's PotionContentsComponent (class_1844): a potion's effects.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public record class_1844(List<class_1293> effects) {
    public void method_57402(Consumer<class_1293> action) {
        this.effects.forEach(action);
    }
}
