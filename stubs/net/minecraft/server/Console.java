// Stand-in for the server console: the commands an operator types, one a line, acting for one player
// the way the game's actions would (eating, right-clicking, the enchanting table and anvil menus,
// taking damage, respawning, trading, reading a tooltip). Each command prints what came of it.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1430;
import net.minecraft.class_1493;
import net.minecraft.class_1642;
import net.minecraft.class_1706;
import net.minecraft.class_1718;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1890;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_3914;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public final class Console {
    private final MinecraftServer server;
    private class_3222 player;
    private final List<class_1309> mobs = new ArrayList<>();

    public Console(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        if (a[0].isEmpty() || a[0].startsWith("#")) {
            return;
        }
        System.out.println("> " + line.trim());
        switch (a[0]) {
            case "give" -> {
                class_1799 stack = new class_1799(item(a[2]), Integer.parseInt(a[3]));
                class_9304.class_9305 enchantments = new class_9304.class_9305(class_9304.field_49385);
                for (int i = 4; i + 1 < a.length; i += 2) {
                    enchantments.method_57547(this.server.enchantments().entry(id(a[i])).orElseThrow(), Integer.parseInt(a[i + 1]));
                }
                if (a.length > 4) {
                    class_1890.method_57530(stack, enchantments.method_57549());
                }
                this.player.method_31548().method_5447(Integer.parseInt(a[1]), stack);
            }
            case "brew" -> {
                class_1799 potion = new class_1799(class_1802.field_8574, 1);
                potion.method_57379(class_9334.field_49651, new class_1844(List.of(new class_1293(effect(a[2]),
                        Integer.parseInt(a[3]) * 20, 0, false, true))));
                this.player.method_31548().method_5447(Integer.parseInt(a[1]), potion);
            }
            case "effect" -> this.player.method_6092(new class_1293(effect(a[1]), Integer.parseInt(a[2]) * 20,
                    a.length > 3 ? Integer.parseInt(a[3]) : 0, false, true));
            case "hunger" -> this.player.method_7344().method_7580(Integer.parseInt(a[1]));
            case "exhaust" -> this.player.method_7344().method_35218(
                    this.player.method_7344().method_35219() + Float.parseFloat(a[1]));
            case "levels" -> this.player.field_7520 = Integer.parseInt(a[1]);
            case "creative" -> this.player.method_31549().field_7477 = Boolean.parseBoolean(a[1]);
            case "eat" -> {
                this.player.method_6019(class_1268.field_5808);
                if (!this.player.method_6115()) {
                    System.out.println("cannot eat that now");
                }
                int ticks = 0;
                while (this.player.method_6115()) {
                    this.server.tick();
                    ticks++;
                    if (ticks == 1) {
                        System.out.println("eating; speed modifier " + this.player.method_5996(class_5134.field_23719)
                                .method_6199(class_2960.method_60655("flavortext", "on_the_go")));
                    }
                }
                System.out.println("ate in " + ticks + " ticks");
            }
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(a[1]); i++) {
                    this.server.tick();
                }
            }
            case "spawn" -> {
                class_1309 mob = switch (a[1]) {
                    case "zombie" -> new class_1642(this.server.world());
                    case "wolf" -> new class_1493(this.server.world());
                    default -> new class_1430(this.server.world());
                };
                if (mob instanceof class_1493 wolf) {
                    wolf.setOwner(this.player);
                }
                if (mob instanceof class_1429 animal && a[1].startsWith("baby")) {
                    animal.method_5614(-24000);
                } else if (mob instanceof class_1429 animal && a[1].startsWith("bred")) {
                    animal.method_5614(6000);
                }
                if (mob instanceof class_1308 hostile && a[1].equals("zombie")) {
                    hostile.method_5980(null);
                }
                if (a.length > 2) {
                    mob.setHealth(Float.parseFloat(a[2]));
                }
                this.mobs.add(this.server.world().spawn(mob));
            }
            case "target" -> ((class_1308) mob(a[1])).method_5980(this.player);
            case "interact" -> System.out.println(this.server.interact(this.player, class_1268.field_5808, mob(a[1])));
            case "damage" -> System.out.println("damage taken: "
                    + this.player.method_5643(new class_1282(a.length > 2 ? a[2] : "generic"), Float.parseFloat(a[1])));
            case "respawn" -> this.player = this.server.respawn(this.player);
            case "join" -> this.server.join(a[1]).method_7344().method_7580(Integer.parseInt(a[2]));
            case "disconnect" -> this.server.disconnect(this.player);
            case "table" -> table(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            case "anvil" -> anvil(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            case "trade" -> {
                for (class_3853.class_1652 factory : class_3853.factories(new class_3852(a[1]), Integer.parseInt(a[2]))) {
                    class_1914 offer = factory.method_7246(this.player, this.server.world().field_9229);
                    System.out.println(offer == null ? "no offer" : offer.first() + " + " + offer.second().orElse(null)
                            + " -> " + offer.sell());
                }
            }
            case "tooltip" -> this.player.method_31548().method_5438(Integer.parseInt(a[1])).tooltip()
                    .forEach(text -> System.out.println("  " + text.getString()));
            case "status" -> status();
            default -> System.out.println("unknown command " + a[0]);
        }
    }

    private void table(int bookshelves, int row) {
        class_1718 table = new class_1718(0, this.player.method_31548(), new class_3914(this.server.world()));
        table.bookshelves = bookshelves;
        table.method_7601(this.player, 2);
        System.out.println("input " + table.field_7761.get(0).method_7677() + "; rows " + table.rowLevels[0] + " "
                + table.rowLevels[1] + " " + table.rowLevels[2] + " " + table.rowOffers);
        System.out.println("enchanted: " + table.method_7604(this.player, row) + "; levels left " + this.player.field_7520);
        table.method_7601(this.player, 0);
    }

    private void anvil(int left, int right) {
        class_1706 anvil = new class_1706(0, this.player.method_31548(), new class_3914(this.server.world()));
        anvil.field_7761.get(0).insertStack(this.player.method_31548().method_5438(left));
        anvil.field_7761.get(1).insertStack(this.player.method_31548().method_5438(right));
        System.out.println("output " + anvil.field_7761.get(2).method_7677() + " for " + anvil.levelCost() + " levels");
        System.out.println("took " + anvil.takeOutput(this.player) + "; levels left " + this.player.field_7520);
        for (int slot = 0; slot < 2; slot++) {
            this.player.method_31548().method_7394(anvil.field_7761.get(slot).method_7677());
        }
    }

    private void status() {
        var hunger = this.player.method_7344();
        System.out.printf("%s: health %.1f, absorption %.1f, food %d, saturation %.1f, exhaustion %.2f, level %d%n",
                this.player, this.player.method_6032(), this.player.method_6067(), hunger.method_7586(),
                hunger.method_7589(), hunger.method_35219(), this.player.field_7520);
        System.out.println("  effects " + this.player.method_6026());
        for (int slot = 0; slot < this.player.method_31548().method_5439(); slot++) {
            class_1799 stack = this.player.method_31548().method_5438(slot);
            if (!stack.method_7960()) {
                var food = stack.method_57824(class_9334.field_50075);
                System.out.println("  slot " + slot + ": " + stack + (food == null ? "" : String.format(
                        " (nutrition %d, saturation %.1f, %.2fs%s, max %d)", food.comp_2491(), food.comp_2492(),
                        food.comp_2494(), food.comp_2493() ? ", always" : "", stack.method_7914())));
            }
        }
        System.out.println("  dropped " + this.server.world().dropped);
        for (int i = 0; i < this.mobs.size(); i++) {
            class_1309 mob = this.mobs.get(i);
            System.out.printf("  mob %d %s: health %.1f%s%s%n", i, mob.getClass().getSimpleName(), mob.method_6032(),
                    mob instanceof class_1429 animal ? ", age " + animal.method_5618() + ", in love " + animal.method_27855() : "",
                    mob instanceof class_1308 m ? ", target " + m.method_5968() : "");
        }
        this.server.method_3760().method_14571().stream().filter(p -> p != this.player).forEach(p ->
                System.out.println("  " + p + ": food " + p.method_7344().method_7586()));
    }

    private class_1297 mob(String index) {
        return this.mobs.get(Integer.parseInt(index));
    }

    private static class_2960 id(String id) {
        return class_2960.parse(id.contains(":") ? id : "flavortext:" + id);
    }

    private static class_1792 item(String id) {
        return class_7923.field_41178.method_17966(class_2960.parse(id)).orElseThrow();
    }

    private static class_6880<class_1291> effect(String id) {
        return class_7923.field_41174.entry(class_2960.parse(id)).orElseThrow();
    }
}
