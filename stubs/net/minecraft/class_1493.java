// Stand-in for Minecraft's WolfEntity (class_1493): the tameable pet.
package net.minecraft;

public class class_1493 extends class_1321 {
    public class_1493(class_1937 world) {
        super(world, 20.0F);
    }
}
