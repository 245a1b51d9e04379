// Stand-in for Minecraft's ScreenHandlerType (class_3917). Screens are not rebuilt.
package net.minecraft;

public final class class_3917<T extends class_1703> {
}
