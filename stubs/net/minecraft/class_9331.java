// Stand-in for Minecraft's ComponentType (class_9331): a data component's type and codec.
package net.minecraft;

import com.mojang.serialization.Codec;

import org.jetbrains.annotations.Nullable;

public final class class_9331<T> {
    @Nullable
    private final Codec<T> codec;

    private class_9331(@Nullable Codec<T> codec) {
        this.codec = codec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    @Nullable
    public Codec<T> codec() {
        return this.codec;
    }

    /** Builder: the codec decodes data; the packet codec is kept for the network, which is not rebuilt. */
    public static final class class_9332<T> {
        private Codec<T> codec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<?, T> packetCodec) {
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>(this.codec);
        }
    }
}
