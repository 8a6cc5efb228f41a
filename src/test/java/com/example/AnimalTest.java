/*
 * Checks the animal and mob parts of the HUD and the data behind them: the drawn panel for an
 * untamed horse, the single line for a mob, which items each kind of animal lists, the breeding
 * status text, and which entity the look cone picks. Each test gets a fresh client world from
 * Game.start and places the entity it needs, usually with target. It then reads back either the
 * drawn entries or the results of AnimalDataProvider, AnimalHelper and HudDataProvider. Values
 * held only by a server copy, such as temper and breeding age, show up only after serverCopy has
 * added an entity with the same UUID to a server world.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AnimalTest {
    static final class_1299<class_1429> COW = new class_1299<>("Cow", 0.9f, 1.4f);
    class_746 player;
    class_1937 world;

    @BeforeEach
    void start() throws Exception {
        Game.start();
        player = Game.MC.field_1724;
        world = Game.MC.field_1687;
        // Puts the player at height 64 so every expected coordinate line reads Y 64; HudTest
        // leaves it at 0.
        player.y = 64;
    }

    /** Adds the entity to the world and makes it the game's targeted entity. */
    <T extends class_1297> T target(T entity) {
        world.entities.add(entity);
        // An entity set in field_1692 is returned even outside the look cone (see the last step of
        // the look-cone test), so targeted entities need not be placed in view.
        Game.MC.field_1692 = entity;
        return entity;
    }

    /** The server's copy of a client entity, with the same UUID. */
    static <T extends class_1297> T serverCopy(class_3218 server, T copy, T of) {
        // Only the UUID is shared; the caller then sets the server-side field under test on the
        // returned copy.
        copy.uuid = of.uuid;
        server.entities.add(copy);
        return copy;
    }

    static List<String> itemNames(class_332 frame) {
        // Keeps item icons only, as "name @x", so the order and horizontal spacing of the icons
        // are checked together; text entries have no item and drop out.
        return frame.drawn.stream().filter(d -> d.item() != null).map(d -> d.item().method_7848().getString() + " @" + d.x()).collect(Collectors.toList());
    }

    @Test
    void untamedHorsePanelShowsTameItemsAndTheServersChance() throws Exception {
        class_1496 horse = target(new class_1496(world));
        // Temper 37 is set only on the server copy, yet the client panel is expected to show
        // Chance: 37%.
        serverCopy(Game.server(), new class_1496(null), horse).temper = 37;
        class_332 frame = Game.frame();
        // Icons sit 22 pixels apart from x 40: 40, 62, 84, 106, 128.
        assertEquals(List.of("Sugar @40", "Wheat @62", "Apple @84", "Golden Carrot @106", "Golden Apple @128"), itemNames(frame));
        // After the "Tame:" label comes one "+n%" subtext per icon, in icon order, then the chance
        // line.
        assertEquals(List.of("X 0  Y 64  Z 0", "Face[0.0, 0.0, 1.0]", "Sat: 5.0", "\u2764 20/20  Armor: 0", "Tame:",
                "+3%", "+3%", "+3%", "+5%", "+10%", "Chance: 37%"),
                frame.drawn.stream().map(class_332.Drawn::text).filter(Objects::nonNull).collect(Collectors.toList()));

        // With showFoodAsText the icons give way to one text line pairing each name with its
        // percentage, and the chance line gains a "| " prefix.
        Game.settings("{\"showFoodAsText\": true}");
        assertEquals(List.of("X 0  Y 64  Z 0", "Face[0.0, 0.0, 1.0]", "Sat: 5.0", "\u2764 20/20  Armor: 0",
                "Tame: Sugar (+3%), Wheat (+3%), Apple (+3%), Golden Carrot (+5%), Golden Apple (+10%)", "| Chance: 37%"), Game.texts());
    }

    @Test
    void mobShowsOneLineWithHealthAndArmor() {
        class_1309 zombie = target(new class_1309(Game.ZOMBIE, world, 20));
        zombie.health = 13;
        zombie.armor = 2;
        // A mob that is not an animal gets one line with its type name, health 13 of 20 and armor
        // 2, and no food or status lines.
        assertEquals(List.of("X 0  Y 64  Z 0", "Face[0.0, 0.0, 1.0]", "Sat: 5.0", "Zombie: 13/20 \u2764  Armor: 2"), Game.texts());
    }

    @Test
    void foodListsFollowTheKindOfAnimal() {
        class_1496 horse = target(new class_1496(world));
        // Once tamed, the horse lists breeding items under "Breed:" and healing items under
        // "Heal:".
        horse.tame = true;
        AnimalDataProvider.AnimalData data = AnimalDataProvider.getData(Game.MC);
        assertEquals("Breed:", data.primaryLabel);
        assertEquals(List.of(class_1802.field_8071, class_1802.field_8463, class_1802.field_8367), data.primaryItems);
        assertEquals("Heal:", data.secondaryLabel);
        assertEquals(List.of(class_1802.field_8479, class_1802.field_8861, class_1802.field_8279, class_1802.field_17528), data.secondaryItems);

        class_1493 wolf = target(new class_1493(world));
        data = AnimalDataProvider.getData(Game.MC);
        // Untamed, the wolf lists a single item with a 33% subtext.
        assertEquals(List.of(class_1802.field_8606), data.primaryItems);
        assertEquals(List.of("33%"), data.primarySubtexts);
        // Taming switches the wolf to a different single item; getData is called afresh after the
        // change.
        wolf.tamed = true;
        assertEquals(List.of(class_1802.field_8861), AnimalDataProvider.getData(Game.MC).primaryItems);

        // For this type the expected list is exactly the two items its method_6481 accepts,
        // field_8071 before field_8463.
        target(new class_1429(new class_1299<>("Rabbit", 0.4f, 0.5f), world, 3) {
            @Override public boolean method_6481(class_1799 stack) { return stack.method_7909() == class_1802.field_8463 || stack.method_7909() == class_1802.field_8071; }
        });
        assertEquals(List.of(class_1802.field_8071, class_1802.field_8463), AnimalDataProvider.getData(Game.MC).primaryItems);
    }

    @Test
    void statusFollowsAgeLoveAndFood() {
        class_1429 calf = new class_1429(COW, world, 10);
        // A negative age marks a young animal; with no server the status carries no time.
        calf.breedingAge = -1;
        assertEquals("to grow", AnimalHelper.getAnimalStatus(calf));
        class_3218 server = Game.server();
        // The server copy's age of -1200 ticks gives 60s: 1200 / 20 ticks per second.
        serverCopy(server, new class_1429(COW, server, 10), calf).breedingAge = -1200;
        assertEquals("to grow (60s)", AnimalHelper.getAnimalStatus(calf));

        class_1429 cow = new class_1429(COW, world, 10);
        class_1429 serverCow = serverCopy(server, new class_1429(COW, server, 10), cow);
        assertEquals("now", AnimalHelper.getAnimalStatus(cow));
        // 610 ticks is 30.5 s, shown as 30s, so the seconds are cut down to a whole number.
        serverCow.breedingAge = 610;
        assertEquals("later (30s)", AnimalHelper.getAnimalStatus(cow));
        // With loveTicks 600 (30 s) the love state is reported instead of the age cooldown, which
        // is still 610.
        serverCow.loveTicks = 600;
        assertEquals("finding lover (30s)", AnimalHelper.getAnimalStatus(cow));

        class_1429 picky = new class_1429(new class_1299<>("Picky", 1, 1), world, 10) {
            @Override public boolean method_6481(class_1799 stack) { return false; }
        };
        // This animal accepts no item, so even at its default age and with no server copy the
        // status is "later", not "now".
        assertEquals("later", AnimalHelper.getAnimalStatus(picky));
        // Horses and wolves get no status at all.
        assertNull(AnimalHelper.getAnimalStatus(new class_1496(world)));
        assertNull(AnimalHelper.getAnimalStatus(new class_1493(world)));
    }

    @Test
    void lookConePicksTheNearestLivingEntityWithinFiveDegrees() {
        class_1309 near = new class_1309(Game.ZOMBIE, world, 20), far = new class_1309(Game.ZOMBIE, world, 20);
        class_1309 aside = new class_1309(Game.ZOMBIE, world, 20), outOfReach = new class_1309(Game.ZOMBIE, world, 20);
        // Everything stands at the player's height along +z, the way the player faces.
        near.y = far.y = aside.y = outOfReach.y = 64;
        near.z = 3;
        far.z = 5;
        // Aside is 0.4 off the line at depth 3, about 7.6 degrees (atan(0.4 / 3)), outside the
        // 5-degree cone.
        aside.x = 0.4;
        aside.z = 3;
        outOfReach.z = 8;
        world.entities.addAll(List.of(near, far, aside, outOfReach));
        // Aims from the eye at far's box centre; near lies on the same line, two blocks closer, so
        // it is the nearest in the cone.
        player.look = far.method_5829().method_1005().method_1020(player.method_33571()).method_1029();
        assertSame(near, HudDataProvider.getTargetEntity(Game.MC));
        // Health 0 removes near from the candidates, so the next entity along the line, far, is
        // taken.
        near.health = 0;
        assertSame(far, HudDataProvider.getTargetEntity(Game.MC));
        world.entities.remove(far);
        // Only aside, outside the cone, and outOfReach, 8 blocks out, remain, and neither is
        // picked.
        assertNull(HudDataProvider.getTargetEntity(Game.MC));
        Game.MC.field_1692 = aside;
        // The targeted entity wins over the cone result.
        assertSame(aside, HudDataProvider.getTargetEntity(Game.MC));
    }
}
