/*
 * Runs the entry points listed in fabric.mod.json, expects exactly one Mod Menu entry point, and
 * checks that the HUD they registered draws the rounded position line.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void entryPointsFromTheManifestLeaveTheHudRegistered() throws Exception {
        assertEquals(1, Game.start().size());
        Game.MC.field_1724.x = 10.6;
        Game.MC.field_1724.y = 64.2;
        Game.MC.field_1724.z = -3.4;
        assertTrue(Game.texts().contains("X 11  Y 64  Z -3"));
    }
}
