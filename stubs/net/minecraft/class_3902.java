// Stand-in for Minecraft's Unit (class_3902): a flag value with no content.
package net.minecraft;

import com.mojang.serialization.Codec;

public enum class_3902 {
    field_17274;

    public static final Codec<class_3902> field_51563 = json -> field_17274;
}
