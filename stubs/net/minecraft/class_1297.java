// Stand-in for Minecraft's Entity (class_1297): a world, a position, a size and an id.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private UUID uuid = UUID.randomUUID();
    protected boolean removed;

    protected class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public class_243 method_19538() {
        return this.pos;
    }

    public void setPos(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    public double method_23317() {
        return this.pos.field_1352();
    }

    public double method_23318() {
        return this.pos.field_1351();
    }

    public double method_23321() {
        return this.pos.field_1350();
    }

    /**
     * Every entity here is 1.8 tall, and the box below is 0.6 wide, while in the game the entity
     * type's dimensions set both.
     */
    public float method_17682() {
        return 1.8F;
    }

    public class_238 method_5829() {
        return new class_238(method_23317() - 0.3, method_23318(), method_23321() - 0.3,
                method_23317() + 0.3, method_23318() + method_17682(), method_23321() + 0.3);
    }

    public UUID method_5667() {
        return this.uuid;
    }

    void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public boolean method_5805() {
        return !this.removed;
    }

    /** One game tick. */
    public void tick() {
    }
}
