// Stand-in for Minecraft's DataComponentTypes (class_9334): the vanilla components the mod reads.
package net.minecraft;

public final class class_9334 {
    /**
     * These are built without codecs here, unlike Minecraft's, so codec() gives null.
     */
    public static final class_9331<class_9304> field_49633 = class_9331.<class_9304>method_57873().method_57880();
    public static final class_9331<class_9304> field_49643 = class_9331.<class_9304>method_57873().method_57880();
    public static final class_9331<class_1844> field_49651 = class_9331.<class_1844>method_57873().method_57880();
    public static final class_9331<class_4174> field_50075 = class_9331.<class_4174>method_57873().method_57880();
    public static final class_9331<Integer> field_50071 = class_9331.<Integer>method_57873().method_57880();

    private class_9334() {
    }
}
