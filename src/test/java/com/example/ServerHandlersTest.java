/*
 * Drives the server-side handlers through the events they listen on: damage to living entities on
 * a server world, UseEntityCallback for horses, and ServerPlayConnectionEvents.JOIN for the
 * journal book. Each test starts the mod and creates a server world with Game.server and a server
 * player. hit requires the damage call to report success, and name reads the custom name, or null
 * when there is none. The tests fix which hits rename a mob, the format and colour of a horse's
 * stats name, and that the journal is given once, into the inventory or on the ground.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ServerHandlersTest {
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void start() throws Exception {
        Game.start();
        world = Game.server();
        player = new class_3222(world);
    }

    /**
     * Gives null unless method_16914 reports a custom name.
     */
    static String name(class_1297 entity) { return entity.method_16914() ? entity.method_5797().getString() : null; }

    class_1309 hit(class_1309 target, class_1297 attacker, float amount) {
        // A refused hit fails here instead of silently leaving the name unset.
        assertTrue(target.method_5643(new class_1282(attacker), amount));
        return target;
    }

    @Test
    void playerHitNamesTheMobWithItsHealthAfterTheHit() {
        class_1309 zombie = hit(new class_1309(Game.ZOMBIE, world, 20), player, 7.5f);
        // 20 - 7.5 leaves 12.5, shown as 13, and the name is made visible.
        assertEquals("13 \u2764", name(zombie));
        assertTrue(zombie.method_5807());
        assertEquals(12.5f, zombie.health);
        // A hit larger than the remaining health still names the mob, with 0.
        assertEquals("0 \u2764", name(hit(zombie, player, 20)));
    }

    @Test
    void onlyPlayerHitsRenameAndOnlyUnnamedOrHealthNamedMobs() throws Exception {
        class_1309 named = new class_1309(Game.ZOMBIE, world, 20);
        named.method_5665(class_2561.method_43470("Bob"));
        // An existing custom name is kept.
        assertEquals("Bob", name(hit(named, player, 5)));
        // Players, the class_1646 entity, horses and wolves are not renamed by a player's hit.
        for (class_1309 kept : List.of(new class_3222(world), new class_1646(world), new class_1496(world), new class_1493(world))) {
            assertNull(name(hit(kept, player, 1)));
        }
        // A hit with no attacker, or from another mob, leaves the name unset.
        assertNull(name(hit(new class_1309(Game.ZOMBIE, world, 20), null, 5)));
        assertNull(name(hit(new class_1309(Game.ZOMBIE, world, 20), new class_1309(Game.ZOMBIE, world, 20), 5)));

        class_1493 wolf = new class_1493(world);
        wolf.tamed = true;
        wolf.owner = new class_1309(Game.ZOMBIE, world, 20);
        // A tamed wolf's hit counts only when the player owns it: with a zombie as owner there is
        // no name, with the player it is 15 (20 - 5).
        assertNull(name(hit(new class_1309(Game.ZOMBIE, world, 20), wolf, 5)));
        wolf.owner = player;
        assertEquals("15 \u2764", name(hit(new class_1309(Game.ZOMBIE, world, 20), wolf, 5)));

        Game.settings("{\"showHealthByName\": false}");
        // ShowHealthByName false turns the renaming off.
        assertNull(name(hit(new class_1309(Game.ZOMBIE, world, 20), player, 5)));
    }

    class_1269 use(class_1937 world, class_1496 horse) {
        return UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, horse, null);
    }

    @Test
    void usingAHorseOnTheServerNamesItWithItsStats() throws Exception {
        class_1496 horse = new class_1496(world);
        // Attributes 0.225 and 0.7 appear as 2250 and 7000, each multiplied by 10000 and joined by
        // a comma.
        horse.attributes.put(class_5134.field_23719, 0.225);
        horse.attributes.put(class_5134.field_23728, 0.7);
        assertSame(class_1269.field_5811, use(world, horse));
        assertEquals("2250,7000", name(horse));
        assertTrue(horse.method_5807());
        // An untamed horse's name gets colour field_1061, a tame one field_1060.
        assertSame(class_124.field_1061, ((class_5250) horse.method_5797()).method_10866().color());
        horse.tame = true;
        use(world, horse);
        assertSame(class_124.field_1060, ((class_5250) horse.method_5797()).method_10866().color());

        class_1496 clientHorse = new class_1496(Game.MC.field_1687);
        // On a client world the horse is not named, though the result is the same field_5811.
        assertSame(class_1269.field_5811, use(Game.MC.field_1687, clientHorse));
        assertNull(name(clientHorse));
        Game.settings("{\"showHorseStats\": false}");
        // ShowHorseStats false leaves a server horse unnamed too.
        use(world, clientHorse = new class_1496(world));
        assertNull(name(clientHorse));
    }

    void join() { ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), new PacketSender() { }, Game.MC.server); }

    @Test
    void firstJoinGivesTheJournalOnce() {
        join();
        // Joining twice still gives one book.
        join();
        assertEquals(1, player.method_31548().stacks.size());
        class_1799 book = player.method_31548().stacks.get(0);
        assertSame(class_1802.field_8360, book.method_7909());
        class_2487 nbt = book.method_7948();
        // The book carries the expected author, title and a single page.
        assertEquals(new class_2519("ExampleAuthor"), nbt.entries.get("author"));
        assertEquals(new class_2519("Author's Journal (v1.4)"), nbt.entries.get("title"));
        class_2499 pages = (class_2499) nbt.entries.get("pages");
        assertEquals(1, pages.size());
        // The page is JSON text; its first extra component is a link whose shown text equals the
        // address it opens.
        JsonObject page = JsonParser.parseString(((class_2519) pages.get(0)).value()).getAsJsonObject();
        JsonObject link = page.getAsJsonArray("extra").get(0).getAsJsonObject();
        assertEquals("open_url", link.getAsJsonObject("clickEvent").get("action").getAsString());
        assertEquals(link.get("text"), link.getAsJsonObject("clickEvent").get("value"));
        // One chat message tells the player about the book.
        assertEquals(1, player.messages.size());
        assertTrue(player.messages.get(0).getString().contains("You have received the Author's Journal"));
    }

    @Test
    void aFullInventoryDropsTheJournalAtThePlayer() {
        // Fills the inventory until method_7394 refuses a stack, leaving no room for the book.
        while (player.method_31548().method_7394(new class_1799(class_1802.field_8861))) { }
        join();
        // The book is dropped at the player instead, and the chat message is still sent.
        assertEquals(1, player.dropped.size());
        assertSame(class_1802.field_8360, player.dropped.get(0).method_7909());
        assertFalse(player.messages.isEmpty());
    }
}
