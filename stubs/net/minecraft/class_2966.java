// Stand-in for Minecraft's Bootstrap (class_2966): registers the vanilla content the data pack names.
package net.minecraft;

public final class class_2966 {
    private static boolean done;

    private class_2966() {
    }

    /**
     * Registers only the entries listed below, while Minecraft's bootstrap fills every vanilla
     * registry.
     */
    public static synchronized void method_9584() {
        if (done) {
            return;
        }
        done = true;
        class_1802.bootstrap();
        class_2378.method_10230(class_7923.field_51834, class_2960.method_60655("minecraft", "apply_mob_effect"),
                class_9721.ApplyMobEffect.CODEC);
        class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("minecraft", "poison"),
                new class_1291(class_4081.field_18272, 0x87A363) { });
        class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("minecraft", "slowness"),
                new class_1291(class_4081.field_18272, 0x8BAFE0) { });
    }
}
