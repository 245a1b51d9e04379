// Stand-in for Minecraft's ServerWorld (class_3218): the server's world of entities, ticked by the server.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_3218 extends class_1937 {
    public class_3218(class_5455 registries) {
        super(false, registries);
    }

    public <T extends class_1297> T spawn(T entity) {
        this.entities.add(entity);
        return entity;
    }

    public void despawn(class_1297 entity) {
        this.entities.remove(entity);
    }

    /** spawnParticles: particles are not rebuilt. */
    public void method_14199(class_2400 particle, double x, double y, double z, int count,
                             double dx, double dy, double dz, double speed) {
    }

    @Nullable
    public class_1297 method_14190(UUID uuid) {
        for (class_1297 entity : this.entities) {
            if (entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** One tick: time moves on and every living entity ticks. */
    public void tick() {
        this.time++;
        for (class_1297 entity : java.util.List.copyOf(this.entities)) {
            if (entity.method_5805()) {
                entity.tick();
            }
        }
    }
}
