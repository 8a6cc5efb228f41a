// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, world, crosshair target, screen and integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_239 field_1765;
    public class_1937 field_1687;
    public class_1297 field_1692;
    public class_437 field_1755;
    public MinecraftServer server;
    public final class_3300 resourceManager = new class_3300();
    private final class_1041 window = new class_1041(427, 240);

    public static class_310 method_1551() { return INSTANCE; }

    /**
     * Null only clears the screen; Minecraft may open the title or death screen instead.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
    }

    public class_1041 method_22683() { return window; }

    public boolean method_1496() { return server != null; }

    public MinecraftServer method_1576() { return server; }

    public class_3300 method_1478() { return resourceManager; }
}
