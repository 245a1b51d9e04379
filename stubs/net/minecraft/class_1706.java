// Stand-in for Minecraft's AnvilScreenHandler (class_1706). Its own result is no output: vanilla repair
// and renaming are not rebuilt, so only the mod's anvil work gives one.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915();
    private int field_7776;

    public class_1706(int syncId, class_1661 inventory, class_3914 context) {
        super(null, syncId, inventory, context);
    }

    /** The level cost shown. */
    public int levelCost() {
        return this.field_7770.method_17407();
    }

    @Override
    public void method_24928() {
        this.field_22479.method_5447(0, class_1799.field_8037);
        this.field_7770.method_17404(0);
        this.field_7776 = 0;
        method_7623();
    }

    @Override
    protected boolean method_24927(class_1657 player, boolean present) {
        int cost = this.field_7770.method_17407();
        return cost > 0 && (player.method_31549().field_7477 || player.field_7520 >= cost);
    }

    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        if (!player.method_31549().field_7477) {
            player.method_7316(-this.field_7770.method_17407());
        }
        class_1799 right = this.field_22480.method_5438(1);
        if (this.field_7776 > 0 && right.method_7947() > this.field_7776) {
            right.method_7934(this.field_7776);
        } else {
            right = class_1799.field_8037;
        }
        // Here the anvil is never damaged and the level cost is left set, while the game resets
        // the cost and may chip or break the anvil.
        this.field_22480.method_5447(0, class_1799.field_8037);
        this.field_22480.method_5447(1, right);
    }

    @Override
    protected boolean method_24925(class_2680 state) {
        return state.block().path().endsWith("anvil");
    }
}
