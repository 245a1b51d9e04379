// Stand-in for Minecraft's LivingEntity (class_1309): health, absorption, status effects, attributes,
// hands and item use; damage and death go through Fabric's ServerLivingEntityEvents.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    private final float maxHealth;
    private float health;
    private float absorption;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final class_1324 movementSpeed = new class_1324();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    @Nullable
    private class_1268 activeHand;
    private int useTicksLeft;
    @Nullable
    private class_1309 attacker;

    protected class_1309(class_1937 world, float maxHealth) {
        super(world);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public float method_6067() {
        return this.absorption;
    }

    public void method_6073(float absorption) {
        this.absorption = Math.max(0, absorption);
    }

    public Collection<class_1293> method_6026() {
        return this.effects.values();
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return this.effects.remove(effect) != null;
    }

    /** addStatusEffect: kept when longer or stronger than the one the entity has. */
    public boolean method_6092(class_1293 instance) {
        class_1293 present = this.effects.get(instance.method_5579());
        if (present != null && present.method_5578() >= instance.method_5578()
                && present.method_5584() >= instance.method_5584()) {
            return false;
        }
        // Here a weaker but longer effect replaces a stronger one outright, while the game keeps
        // the stronger one and stores the longer one as a hidden effect.
        this.effects.put(instance.method_5579(), new class_1293(instance));
        return true;
    }

    @Nullable
    public class_1293 method_6112(class_6880<class_1291> effect) {
        return this.effects.get(effect);
    }

    public float method_6032() {
        return this.health;
    }

    public void setHealth(float health) {
        // This stub caps health only at the maximum, while the game's setHealth also clamps at 0,
        // so health here can go negative after damage.
        this.health = Math.min(health, this.maxHealth);
    }

    public float method_6063() {
        return this.maxHealth;
    }

    public void method_6025(float amount) {
        if (this.health > 0) {
            setHealth(this.health + amount);
        }
    }

    @Nullable
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attribute == class_5134.field_23719 ? this.movementSpeed : null;
    }

    public boolean method_6115() {
        return this.activeHand != null;
    }

    public class_1799 method_6030() {
        return this.activeHand != null ? method_5998(this.activeHand) : class_1799.field_8037;
    }

    @Nullable
    public class_1268 method_6058() {
        return this.activeHand;
    }

    /** setCurrentHand: starts using the stack in that hand; food takes its eat seconds. */
    public void method_6019(class_1268 hand) {
        class_4174 food = method_5998(hand).method_57824(class_9334.field_50075);
        // Only stacks with a food component start being used here, while in the game any non-empty
        // stack can be set as the active hand.
        if (food != null) {
            this.activeHand = hand;
            this.useTicksLeft = Math.max(1, Math.round(food.comp_2494() * 20));
        }
    }

    public void stopUsing() {
        this.activeHand = null;
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        this.hands.put(hand, stack);
    }

    public void method_6015(@Nullable class_1309 attacker) {
        this.attacker = attacker;
    }

    /** damage: ALLOW_DAMAGE may cancel it; absorption takes it first; a lethal hit asks ALLOW_DEATH. */
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        float left = Math.max(0, amount - this.absorption);
        this.absorption = Math.max(0, this.absorption - amount);
        this.health -= left;
        if (this.health <= 0) {
            if (ServerLivingEntityEvents.ALLOW_DEATH.invoker().allowDeath(this, source, amount)) {
                onDeath(source);
            } else {
                this.health = 1;
            }
        }
        return true;
    }

    protected void onDeath(class_1282 source) {
        this.removed = true;
    }

    /** One tick: status effects count down and the item in use is finished when its time is up. */
    @Override
    public void tick() {
        this.effects.values().removeIf(effect -> !effect.tick());
        if (this.activeHand != null && --this.useTicksLeft <= 0) {
            class_1268 hand = this.activeHand;
            setStackInHand(hand, method_5998(hand).method_7910(method_37908(), this));
            this.activeHand = null;
        }
    }
}
