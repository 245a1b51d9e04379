// Stand-in for Minecraft's TradeOffer (class_1914).
package net.minecraft;

import java.util.Optional;

/**
 * Has no use count, demand or special price, unlike Minecraft's.
 */
public record class_1914(class_9306 first, Optional<class_9306> second, class_1799 sell, int maxUses,
                         int merchantExperience, float priceMultiplier) {
}
