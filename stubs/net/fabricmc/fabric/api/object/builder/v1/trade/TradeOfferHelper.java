// Stand-in for Fabric API's TradeOfferHelper: adds trade factories to a profession's level.
package net.fabricmc.fabric.api.object.builder.v1.trade;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_3852;
import net.minecraft.class_3853;

public final class TradeOfferHelper {
    private TradeOfferHelper() {
    }

    public static void registerVillagerOffers(class_3852 profession, int level,
                                              Consumer<List<class_3853.class_1652>> factories) {
        factories.accept(class_3853.factories(profession, level));
    }
}
