/*
 * Starts the mod once per JVM through ExampleHost.launch, which runs the entry points listed in
 * fabric.mod.json, and rebuilds the client state before every test. Each start restores default
 * settings, a new client world holding a new player, no crosshair hit or targeted entity,
 * field_1842 false and no server. server() adds an integrated server world on demand, settings()
 * rewrites settings.json and reloads it, and frame() and texts() render one HUD frame through the
 * registered callback.
 */
package com.example;

import com.terraformersmc.modmenu.api.ModMenuApi;

import host.ExampleHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_746;
import net.minecraft.server.MinecraftServer;

/** The mod started once, as the example host starts it, and a fresh client world for each test. */
final class Game {
    static final class_310 MC = class_310.method_1551();
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("applestat");
    static final class_1299<class_1309> ZOMBIE = new class_1299<>("Zombie", 0.6f, 1.95f);
    static final class_5321<class_1937> OVERWORLD = new class_5321<>(new class_2960("overworld"));
    private static List<ModMenuApi> modMenu;

    static List<ModMenuApi> start() throws Exception {
        // ModMenu doubles as the started flag, so launch runs once however many tests call start.
        if (modMenu == null) modMenu = ExampleHost.launch();
        // An empty object puts every setting back to its default before each test.
        settings("{}");
        class_1937 world = new class_1937(true, OVERWORLD);
        MC.field_1687 = world;
        MC.field_1724 = new class_746(world);
        world.entities.add(MC.field_1724);
        // Clears what an earlier test may have left; with field_1842 true frames draw nothing, and
        // with no server there are no server copies until server() is called.
        MC.field_1765 = null;
        MC.field_1692 = null;
        MC.field_1690.field_1842 = false;
        MC.server = null;
        return modMenu;
    }

    /** Starts the integrated server with one world and returns it. */
    static class_3218 server() {
        class_3218 world = new class_3218(OVERWORLD);
        // Each call replaces the server, so entities added to an earlier one are gone.
        MC.server = new MinecraftServer();
        MC.server.worlds.put(OVERWORLD, world);
        return world;
    }

    static void settings(String json) throws Exception {
        // The config folder may not exist yet on the first call.
        Files.createDirectories(CONFIG);
        Files.writeString(CONFIG.resolve("settings.json"), json);
        SettingsManager.loadSettings();
    }

    /** One HUD frame through the registered callback. */
    static class_332 frame() {
        // A new context per frame, so drawn holds only this frame's entries in draw order.
        class_332 drawContext = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(drawContext, 0);
        return drawContext;
    }

    static List<String> texts() {
        return frame().drawn.stream().filter(d -> d.text() != null).map(class_332.Drawn::text).collect(Collectors.toList());
    }
}
