// Stand-in for Minecraft's LootContextType (class_176).
package net.minecraft;

public record class_176(class_2960 id) {
}
