// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
    private final String name;

    public class_3222(class_3218 world, String name, UUID uuid) {
        super(world);
        this.name = name;
        setUuid(uuid);
    }

    public String name() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
