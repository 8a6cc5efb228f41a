/*
 * Covers the HUD lines drawn each frame for the player and for the block under the crosshair.
 * These are position, facing, saturation and the held food's saturation, crop growth, block
 * tooltips from block_tooltips.json or mining tags, and redstone power from wire, sources,
 * neighbours and rule files. line() places a state at POS, sets the crosshair hit on it and
 * returns the first drawn text with a given prefix, so most tests compare a single line. Rule
 * files are written and then loaded with BlockTooltipManager.loadConfig or
 * RedstoneRuleManager.loadAllRules before the frame that uses them.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_332.Drawn;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_4174;
import net.minecraft.class_6862;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    /**
     * One block ahead of the player, who stands at the origin facing +z, as the "Face[0.0, 0.0,
     * 1.0]" line shows.
     */
    static final class_2338 POS = new class_2338(0, 64, 3);
    static final class_6862<class_2248> LOGS = tag("logs"), BUTTONS = tag("buttons");
    /**
     * Nutrition 6 and modifier 0.6 give the expected +7.2: 6 × 0.6 × 2.
     */
    static final class_1792 CHICKEN = new class_1792("Cooked Chicken", new class_4174(6, 0.6f));
    class_746 player;

    static class_6862<class_2248> tag(String id) { return class_6862.method_40092(class_7924.field_41254, new class_2960(id)); }

    @SafeVarargs
    static class_2680 block(String id, int power, class_6862<class_2248>... tags) {
        // Registers a block under id with the given power and tags and wraps it in a state.
        return new class_2680(class_7923.field_41175.register(id, new class_2248(power, tags)));
    }

    @BeforeEach
    void start() throws Exception {
        Game.start();
        player = Game.MC.field_1724;
    }

    /** Puts the state in front of the player, under the crosshair, and gives the line starting with the prefix. */
    String line(class_2680 state, String prefix) {
        Game.MC.field_1687.blocks.put(POS, state);
        Game.MC.field_1765 = new class_3965(POS);
        // Null when no drawn text has the prefix, which tests use to check that a line is absent.
        return Game.texts().stream().filter(t -> t.startsWith(prefix)).findFirst().orElse(null);
    }

    @Test
    void frameDrawsPositionLookAndSaturationAtDefaultAnchors() {
        // Coordinates are rounded to the nearest whole number: 10.6 to 11, 64.2 to 64, -3.4 to -3
        // (flooring would give -4).
        player.x = 10.6;
        player.y = 64.2;
        player.z = -3.4;
        player.mainHand = new class_1799(CHICKEN);
        // Default anchors: coordinates at (6, 6), facing 12 lower at (6, 18), saturation at (304,
        // 189), and the held food's gain 12 below it at (304, 201).
        assertEquals(List.of(new Drawn("X 11  Y 64  Z -3", null, 6, 6, 0xFFFFFFFF),
                new Drawn("Face[0.0, 0.0, 1.0]", null, 6, 18, 0xFF55FFFF),
                new Drawn("Sat: 5.0", null, 304, 189, 0xFFFFFF00),
                new Drawn("+7.2", null, 304, 201, 0xFF55FF55)), Game.frame().drawn);
    }

    @Test
    void saturationLinesFollowStoredPositionGameModeAndItem() throws Exception {
        // Stored saturationY 50 is drawn at y 38, 12 less, while the food line keeps its stored
        // (20, 30) unchanged.
        Game.settings("{\"saturationX\": 100, \"saturationY\": 50, \"foodSatX\": 20, \"foodSatY\": 30}");
        player.mainHand = new class_1799(CHICKEN);
        List<Drawn> drawn = Game.frame().drawn;
        assertTrue(drawn.contains(new Drawn("Sat: 5.0", null, 100, 38, 0xFFFFFF00)));
        assertTrue(drawn.contains(new Drawn("+7.2", null, 20, 30, 0xFF55FF55)));

        // With this item held no "+" line is drawn, but saturation still shows.
        player.mainHand = new class_1799(class_1802.field_8479);
        assertEquals(List.of("X 0  Y 0  Z 0", "Face[0.0, 0.0, 1.0]", "Sat: 5.0"), Game.texts());
        // In creative mode both saturation lines disappear, even with food in hand.
        player.creative = true;
        player.mainHand = new class_1799(CHICKEN);
        assertEquals(List.of("X 0  Y 0  Z 0", "Face[0.0, 0.0, 1.0]"), Game.texts());
    }

    @Test
    void nothingIsDrawnWhileHiddenOrBeforeAPlayer() {
        // Field_1842 true gives an empty frame, and so does having no player.
        Game.MC.field_1690.field_1842 = true;
        assertTrue(Game.texts().isEmpty());
        Game.MC.field_1690.field_1842 = false;
        Game.MC.field_1724 = null;
        assertTrue(Game.texts().isEmpty());
    }

    @Test
    void cropShowsGrowingUntilItsLastAge() {
        class_2302 crop = class_7923.field_41175.register("minecraft:wheat", new class_2302());
        // Age 3 reads as growing and 7, the last age, as ready.
        assertEquals("Crop: Growing", line(new class_2680(crop).method_11657(class_2302.AGE, 3), "Crop"));
        assertEquals("Crop: Ready to Harvest", line(new class_2680(crop).method_11657(class_2302.AGE, 7), "Crop"));
    }

    @Test
    void tooltipRulesMatchByBlockIdOrTagAndTheFirstWins() throws Exception {
        // Five rules: a namespaced id, a bare id, a tag with "#", a tag without, and a later
        // duplicate of the first id.
        Files.writeString(Game.CONFIG.resolve("block_tooltips.json"), "{\"rules\": ["
                + "{\"match\": {\"block\": \"minecraft:stone\"}, \"tooltip\": \"Stone rule\"},"
                + "{\"match\": {\"block\": \"granite\"}, \"tooltip\": \"Granite rule\"},"
                + "{\"match\": {\"tag\": \"#minecraft:logs\"}, \"tooltip\": \"Log rule\"},"
                + "{\"match\": {\"tag\": \"minecraft:buttons\"}, \"tooltip\": \"Button rule\"},"
                + "{\"match\": {\"block\": \"minecraft:stone\"}, \"tooltip\": \"Second stone rule\"}]}");
        BlockTooltipManager.loadConfig();
        // Stone also has field_33715, which the mining fallback would use, yet the first matching
        // rule wins over that and over the later stone rule.
        assertEquals("Block: Stone rule", line(block("minecraft:stone", 0, class_3481.field_33715), "Block"));
        // A bare id matches the minecraft: block.
        assertEquals("Block: Granite rule", line(block("minecraft:granite", 0), "Block"));
        // "#minecraft:logs" matches the LOGS tag, ahead of the block's mining tag.
        assertEquals("Block: Log rule", line(block("minecraft:oak_log", 0, LOGS, class_3481.field_33713), "Block"));
        // A tag written without "#" matches as well.
        assertEquals("Block: Button rule", line(block("minecraft:oak_button", 0, BUTTONS), "Block"));
    }

    @Test
    void withoutARuleTheMiningTagsGiveTheTooltip() throws Exception {
        Files.deleteIfExists(Game.CONFIG.resolve("block_tooltips.json"));
        BlockTooltipManager.loadConfig();
        // Loading with no file writes an empty rule list with two-space indent.
        assertEquals("{\n  \"rules\": []\n}", Files.readString(Game.CONFIG.resolve("block_tooltips.json")));
        // Gold_ore with field_33715 and field_33718 expects "Pickaxe (Iron+)", where stone with
        // field_33715 alone gives "Pickaxe (Any)".
        assertEquals("Block: Pickaxe (Iron+)", line(block("minecraft:gold_ore", 0, class_3481.field_33715, class_3481.field_33718), "Block"));
        assertEquals("Block: Axe (Any)", line(block("minecraft:oak_log", 0, LOGS, class_3481.field_33713), "Block"));
        // A block with no tags and no matching rule gets no Block line.
        assertNull(line(block("minecraft:glass", 0), "Block"));
    }

    @Test
    void emptyOrMalformedTooltipFileGivesNoRules() throws Exception {
        class_2680 stone = block("minecraft:stone", 0, class_3481.field_33715);
        for (String content : new String[] {"", "{\"rules\": [{\"match\": "}) {
            // A valid rule is loaded first, so the check shows that a bad file clears it rather
            // than keeping old rules: stone falls back to its tag's "Pickaxe (Any)".
            Files.writeString(Game.CONFIG.resolve("block_tooltips.json"), "{\"rules\": [{\"match\": {\"block\": \"stone\"}, \"tooltip\": \"Rule\"}]}");
            BlockTooltipManager.loadConfig();
            Files.writeString(Game.CONFIG.resolve("block_tooltips.json"), content);
            BlockTooltipManager.loadConfig();
            assertEquals("Block: Pickaxe (Any)", line(stone, "Block"));
        }
    }

    @Test
    void redstoneShowsWirePowerEmittedPowerOrReceivedPower() {
        class_2457 wire = class_7923.field_41175.register("minecraft:redstone_wire", new class_2457());
        // Wire shows the power value held in its state, 9.
        assertEquals("Redstone: 9", line(new class_2680(wire).method_11657(class_2457.field_11432, 9), "Redstone"));
        // A block with power 15 of its own is shown as a source.
        assertEquals("Source: 15", line(block("minecraft:redstone_block", 15), "Source"));
        class_2680 lamp = block("minecraft:redstone_lamp", 0);
        // The lamp emits nothing and has no powered neighbour yet, so it gets no line.
        assertNull(line(lamp, "Powered"));
        // (0, 64, 2) is right beside the lamp at POS, on the player's side; its 15 reaches the
        // lamp as "Powered: 15".
        Game.MC.field_1687.blocks.put(new class_2338(0, 64, 2), block("minecraft:redstone_block", 15));
        assertEquals("Powered: 15", line(lamp, "Powered"));
    }

    @Test
    void redstoneRulesTakePowerFromPropertyFixedOrFifteenAndTheLocalFileWins() throws Exception {
        Files.deleteIfExists(Game.CONFIG.resolve("redstone_rules.json"));
        RedstoneRuleManager.loadAllRules();
        // A missing local file is written as an empty rule list.
        assertEquals("{\n  \"rules\": []\n}", Files.readString(Game.CONFIG.resolve("redstone_rules.json")));

        // Rules also come from the resource manager under applestat/redstone_rules.json; its
        // target rule is overridden by the local one.
        Game.MC.resourceManager.resources.put(new class_2960("applestat", "applestat/redstone_rules.json"), new class_3298("{\"rules\": ["
                + "{\"match\": {\"block\": \"minecraft:target\"}, \"display\": \"Resource target\"},"
                + "{\"match\": {\"block\": \"minecraft:observer\"}, \"display\": \"Observer\", \"fixed\": 3}]}"));
        Files.writeString(Game.CONFIG.resolve("redstone_rules.json"), "{\"rules\": ["
                + "{\"match\": {\"block\": \"minecraft:repeater\"}, \"display\": \"Delay\", \"property\": \"delay\", \"fixed\": 2},"
                + "{\"match\": {\"tag\": \"#minecraft:buttons\"}, \"display\": \"Button\"},"
                + "{\"match\": {\"block\": \"minecraft:target\"}, \"display\": \"Local target\"}]}");
        RedstoneRuleManager.loadAllRules();
        // Clearing the resources after the load shows the loaded rules stay in effect.
        Game.MC.resourceManager.resources.clear();

        class_2758 delay = new class_2758("delay");
        class_2680 repeater = block("minecraft:repeater", 0);
        // The repeater rule names the delay property and fixed 2: without the property the fixed 2
        // shows, and with delay 4 the property wins.
        assertEquals("Delay: 2", line(repeater, "Delay"));
        assertEquals("Delay: 4", line(repeater.method_11657(delay, 4), "Delay"));
        // A rule with neither property nor fixed gives 15; this one matches by tag.
        assertEquals("Button: 15", line(block("minecraft:stone_button", 0, BUTTONS), "Button"));
        // Observer, found only in the resource file, still applies with its fixed 3.
        assertEquals("Observer: 3", line(block("minecraft:observer", 0), "Observer"));
        // Both files match target; the local file's display text wins.
        assertEquals("Local target: 15", line(block("minecraft:target", 0), "Local target"));
    }

    @Test
    void eachToggleTurnsItsSectionOff() throws Exception {
        Map<String, String> sections = Map.of("showCoordinates", "X ", "showDirection", "Face", "showSaturation", "Sat",
                "showFoodSaturation", "+7.2", "showBlockTooltip", "Block", "showEntityInfo", "Zombie",
                "showRedstone", "Powered", "showCropGrowth", "Crop");
        player.mainHand = new class_1799(CHICKEN);
        // Sets up all eight sections: food in hand, a targeted zombie, a redstone block above the
        // crop at POS for the Powered line, and a rule giving the untagged carrots crop a Block
        // line.
        Game.MC.field_1692 = new class_1309(Game.ZOMBIE, Game.MC.field_1687, 20);
        Game.MC.field_1687.blocks.put(new class_2338(0, 65, 3), block("minecraft:redstone_block", 15));
        Files.writeString(Game.CONFIG.resolve("block_tooltips.json"), "{\"rules\": [{\"match\": {\"block\": \"carrots\"}, \"tooltip\": \"Carrots\"}]}");
        BlockTooltipManager.loadConfig();
        class_2302 crop = class_7923.field_41175.register("minecraft:carrots", new class_2302());
        assertEquals("Block: Carrots", line(new class_2680(crop).method_11657(class_2302.AGE, 7), "Block"));
        assertEquals(8, Game.texts().size());
        for (Map.Entry<String, String> section : sections.entrySet()) {
            // Each write replaces the whole file, so only the current key is off and the previous
            // one is back at its default.
            Game.settings("{\"" + section.getKey() + "\": false}");
            List<String> texts = Game.texts();
            // Exactly one line goes, and it is the one with that section's prefix.
            assertEquals(7, texts.size(), section.getKey());
            assertFalse(texts.stream().anyMatch(t -> t.startsWith(section.getValue())), section.getKey());
        }
    }
}
