// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and the stack's components.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    /**
     * Reads only the id and the count, with the count defaulting to 1 and unbounded; Minecraft's
     * codec also reads component changes and limits the count.
     */
    private static final MapCodec<class_1799> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            class_2960.CODEC.xmap(id -> class_7923.field_41178.method_17966(id).orElseThrow(
                    () -> new com.google.gson.JsonParseException("Unknown item " + id)))
                    .fieldOf("id").forGetter(class_1799::method_7909),
            Codec.INT.optionalFieldOf("count", 1).forGetter(class_1799::method_7947)
    ).apply(i, class_1799::new));
    public static final Codec<class_1799> field_24671 = MAP_CODEC.codec();

    @Nullable
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    public class_1799(@Nullable class_1792 item, int count) {
        this(item, count, item == null ? new LinkedHashMap<>() : item.method_57347().copy());
    }

    private class_1799(@Nullable class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public class_1799 method_7972() {
        return method_46651(this.count);
    }

    public class_1799 method_46651(int count) {
        return method_7960() ? field_8037 : new class_1799(this.item, count, new LinkedHashMap<>(this.components));
    }

    public int method_7947() {
        return method_7960() ? 0 : this.count;
    }

    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    public int method_7914() {
        return method_57825(class_9334.field_50071, 1);
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }

    public class_1792 method_7909() {
        // Returns the raw item even for an empty stack, and null for field_8037, whereas Minecraft
        // returns Items.AIR for any empty stack.
        return this.item;
    }

    public void method_7934(int amount) {
        method_7939(this.count - amount);
    }

    public void method_7933(int amount) {
        method_7939(this.count + amount);
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 split = method_46651(taken);
        method_7934(taken);
        return split;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && this.item.method_40131().method_40220(tag);
    }

    /**
     * An empty stack never matches in this stub, whereas Minecraft compares the item it reports,
     * so there an empty stack matches Items.AIR.
     */
    public boolean method_31574(class_1792 item) {
        return !method_7960() && this.item == item;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) this.components.get(type);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    public boolean method_57826(class_9331<?> type) {
        return this.components.containsKey(type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, @Nullable T value) {
        if (this == field_8037) {
            return null;
        }
        return value == null ? (T) this.components.remove(type) : (T) this.components.put(type, value);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return this == field_8037 ? null : (T) this.components.remove(type);
    }

    public boolean method_7942() {
        return !method_57825(class_9334.field_49633, class_9304.field_49385).method_57543();
    }

    /** finishUsingItem: the item finishes its use (the eat hook's target). */
    public class_1799 method_7910(class_1937 world, class_1309 user) {
        return this.item.method_7861(this, world, user);
    }

    /** Same item and components, so the two stacks can merge. */
    public static boolean canCombine(class_1799 a, class_1799 b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    /** The tooltip lines: the item's id, then what ItemTooltipCallback listeners add. */
    public List<class_2561> tooltip() {
        List<class_2561> lines = new java.util.ArrayList<>();
        // The first line is the item's id rather than the stack's name as in Minecraft, and the
        // listeners get null for the context and the type.
        lines.add(class_2561.method_43470(String.valueOf(this.item)));
        net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback.EVENT.invoker()
                .getTooltip(this, null, null, lines);
        return lines;
    }

    @Override
    public String toString() {
        class_9304 enchantments = method_7960() ? class_9304.field_49385 : class_1890.method_57532(this);
        return method_7947() + " " + this.item + (enchantments.method_57543() ? "" : " " + enchantments);
    }
}
