// Stand-in for Minecraft's BlockState (class_2680): a block by its id. Blocks are not rebuilt.
package net.minecraft;

public record class_2680(class_2960 block) {
}
