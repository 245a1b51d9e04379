// Stand-in for Minecraft's Formatting (class_124): the colours the mod's tooltip uses.
package net.minecraft;

public enum class_124 {
    field_1060,
    field_1062,
    field_1063,
    field_1080
}
