// Stand-in for Minecraft's TameableEntity (class_1321): an animal with an owner.
package net.minecraft;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public abstract class class_1321 extends class_1429 {
    @Nullable
    private UUID owner;

    protected class_1321(class_1937 world, float maxHealth) {
        super(world, maxHealth);
    }

    /**
     * Here tamed just means an owner is set, while the game keeps a separate tamed flag.
     */
    public boolean method_6181() {
        return this.owner != null;
    }

    public boolean method_6171(class_1309 entity) {
        return entity.method_5667().equals(this.owner);
    }

    public void setOwner(@Nullable class_1657 player) {
        this.owner = player == null ? null : player.method_5667();
    }
}
