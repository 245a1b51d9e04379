// Stand-in for Minecraft's EnchantmentEffectContext (class_9699): the stack an effect comes from.
package net.minecraft;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

public record class_9699(class_1799 comp_2682, @Nullable class_1304 slot, @Nullable class_1309 owner,
                         Consumer<class_1792> onBreak) {
}
