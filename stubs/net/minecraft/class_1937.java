// Stand-in for Minecraft's World (class_1937): time, random, entities and what lies dropped on the ground.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final class_5455 registries;
    protected long time;
    protected final List<class_1297> entities = new ArrayList<>();
    /** Stacks dropped into the world (item entities are not rebuilt). */
    public final List<class_1799> dropped = new ArrayList<>();

    protected class_1937(boolean isClient, class_5455 registries) {
        this.field_9236 = isClient;
        this.registries = registries;
    }

    public long method_8510() {
        return this.time;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 entity : this.entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                out.add(type.cast(entity));
            }
        }
        return out;
    }

    /** playSound: sounds are not rebuilt. */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound,
                             class_3419 category, float volume, float pitch) {
    }

    public class_5455 method_30349() {
        return this.registries;
    }
}
