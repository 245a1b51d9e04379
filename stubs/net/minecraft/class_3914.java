// Stand-in for Minecraft's ScreenHandlerContext (class_3914): the world a menu was opened in.
package net.minecraft;

public record class_3914(class_1937 world) {
}
