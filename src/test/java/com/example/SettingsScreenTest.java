/*
 * Exercises the settings screen that the first Mod Menu entry point builds over a parent screen:
 * toggles, sixteen position boxes, Save & Apply, Cancel, Reset Pos, closing, the link line and
 * loading of settings.json. Each test opens a new screen with method_1507, finds widgets by their
 * message text and clicks one point inside them. Saved values are checked both in the file, parsed
 * into ApplestatSettings with Gson, and in the next HUD frame.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SettingsScreenTest {
    static final Path FILE = Game.CONFIG.resolve("settings.json");
    final class_437 parent = new class_437(class_2561.method_43470("Mods")) { };
    class_437 screen;

    @BeforeEach
    void open() throws Exception {
        screen = Game.start().get(0).getModConfigScreenFactory().create(parent);
        Game.MC.method_1507(screen);
    }

    class_339 widget(String message) {
        // Fails the test when no widget has exactly this text, colour prefix included.
        return screen.method_25396().stream().filter(w -> w.message.getString().equals(message)).findFirst().orElseThrow();
    }

    List<class_342> boxes() {
        return screen.method_25396().stream().filter(w -> w instanceof class_342).map(w -> (class_342) w).collect(Collectors.toList());
    }

    /**
     * One pixel inside the widget's corner; the click must be handled.
     */
    void click(class_339 widget) { assertTrue(screen.method_25402(widget.x + 1, widget.y + 1, 0)); }

    static ApplestatSettings saved() throws Exception { return new Gson().fromJson(Files.readString(FILE), ApplestatSettings.class); }

    @Test
    void savingStoresTogglesAndBoxesAndTheHudUsesThem() throws Exception {
        assertEquals(11, screen.method_25396().stream().filter(w -> w.message.getString().startsWith("\u00a7a")).count());
        assertEquals(16, boxes().size());
        class_339 direction = widget("\u00a7aDirection");
        click(direction);
        assertEquals("\u00a7cDirection", direction.message.getString());
        // Fills coordsX, coordsY, directionX, directionY, saturationX and saturationY: numbers are
        // kept, while "d", "default", empty and "abc" all save as -1, as does the untouched
        // foodSatX box showing "d".
        String[] typed = {"12", "-5", "d", "default", "", "abc"};
        for (int i = 0; i < typed.length; i++) boxes().get(i).method_1852(typed[i]);
        click(widget("Save & Apply"));

        assertSame(parent, Game.MC.field_1755);
        ApplestatSettings s = saved();
        assertFalse(s.showDirection);
        assertTrue(s.showCoordinates);
        assertEquals(List.of(12, -5, -1, -1, -1, -1, -1), List.of(s.coordsX, s.coordsY, s.directionX, s.directionY, s.saturationX, s.saturationY, s.foodSatX));
        // Direction is off and the coordinates are drawn at (12, -5).
        assertEquals(List.of("X 0  Y 0  Z 0", "Sat: 5.0"), Game.texts());
        assertTrue(Game.frame().drawn.contains(new class_332.Drawn("X 0  Y 0  Z 0", null, 12, -5, 0xFFFFFFFF)));
    }

    @Test
    void cancelAndCloseReturnWithoutSavingAndResetRestoresPositions() throws Exception {
        String before = Files.readString(FILE);
        click(widget("\u00a7aCoordinates"));
        boxes().get(0).method_1852("99");
        boxes().get(4).method_1852("7");
        // Reset Pos puts the position boxes back to their defaults, "d" for the four saturation
        // boxes, without closing the screen.
        click(widget("Reset Pos"));
        assertEquals(List.of("6", "6", "6", "18", "d", "d", "d", "d", "6", "36", "6", "54", "6", "72", "6", "90"),
                boxes().stream().map(class_342::method_1882).collect(Collectors.toList()));
        click(widget("Cancel"));
        assertSame(parent, Game.MC.field_1755);
        // Cancel returns to the parent and leaves the file as it was.
        assertEquals(before, Files.readString(FILE));

        // Reopening shows the toggle back on, so unsaved changes do not survive; closing saves
        // nothing either.
        Game.MC.method_1507(screen);
        assertEquals("\u00a7aCoordinates", widget("\u00a7aCoordinates").message.getString());
        screen.method_25419();
        assertSame(parent, Game.MC.field_1755);
        assertEquals(before, Files.readString(FILE));
    }

    @Test
    void linkLineOpensItsAddressAndTheScreenDoesNotPause() throws Exception {
        // (213, 224) is 427 / 2 and 240 - 43 + 22 + 5, a point on the link line.
        assertTrue(screen.method_25402(427 / 2, 240 - 43 + 22 + 5, 0));
        // Each address the platform is asked to open is recorded; the last one is checked.
        List<URI> opened = class_156.method_668().opened;
        assertEquals(URI.create("https://www.curseforge.com/members/sample-author/projects"), opened.get(opened.size() - 1));
        // Method_25421 false: the screen does not pause the game.
        assertFalse(screen.method_25421());
    }

    @Test
    void missingFileIsWrittenWithDefaultsAndAMalformedOneKeepsTheSettings() throws Exception {
        Files.delete(FILE);
        // Opening the screen with no file writes one with defaults, coordsX 6.
        Game.MC.method_1507(screen);
        assertEquals(6, saved().coordsX);
        Game.settings("{\"coordsX\": 40}");
        // A malformed file leaves the last loaded value, 40, in place, and the reopened screen
        // shows it.
        Game.settings("{\"coordsX\": ");
        assertEquals(40, SettingsManager.getSettings().coordsX);
        Game.MC.method_1507(screen);
        assertEquals("40", boxes().get(0).method_1882());
    }
}
