// Example host: plays the game's part (Minecraft with Fabric Loader and Mod Menu) for the mod, and no more.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4174;
import net.minecraft.class_437;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class ExampleHost {
    /**
     * Reads fabric.mod.json from the classpath and runs its entry points as Fabric Loader does, main
     * before client; returns the Mod Menu entry points, which Mod Menu calls later.
     */
    public static List<ModMenuApi> launch() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        for (Object main : create(entrypoints, "main")) ((ModInitializer) main).onInitialize();
        for (Object client : create(entrypoints, "client")) ((ClientModInitializer) client).onInitializeClient();
        List<ModMenuApi> modMenu = new ArrayList<>();
        for (Object api : create(entrypoints, "modmenu")) modMenu.add((ModMenuApi) api);
        return modMenu;
    }

    private static List<Object> create(JsonObject entrypoints, String key) throws ReflectiveOperationException {
        List<Object> created = new ArrayList<>();
        // A missing entry point kind leaves getAsJsonArray null and the loop throws, whereas
        // Fabric Loader treats a kind with no entries as empty.
        for (JsonElement name : entrypoints.getAsJsonArray(key)) {
            // Each entry is taken as a class name and built with its no-argument constructor;
            // Fabric Loader also accepts objects with adapter and value fields, and values naming
            // a static field or method, which fail here.
            created.add(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
        }
        return created;
    }

    public static void main(String[] args) throws Exception {
        class_310 mc = class_310.method_1551();
        List<ModMenuApi> modMenu = launch();

        // The integrated server's world: a player joins, hits a zombie and uses a horse.
        class_5321<class_1937> overworld = new class_5321<>(new class_2960("overworld"));
        class_3218 serverWorld = new class_3218(overworld);
        mc.server = new MinecraftServer();
        mc.server.worlds.put(overworld, serverWorld);
        class_3222 serverPlayer = new class_3222(serverWorld);
        class_1309 zombie = new class_1309(new class_1299<>("Zombie", 0.6f, 1.95f), serverWorld, 20);
        class_1496 horse = new class_1496(serverWorld);
        horse.attributes.put(class_5134.field_23719, 0.225);
        horse.attributes.put(class_5134.field_23728, 0.7);
        serverWorld.entities.addAll(List.of(serverPlayer, zombie, horse));

        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(serverPlayer), new PacketSender() { }, mc.server);
        zombie.method_5643(new class_1282(serverPlayer), 7.5f);
        UseEntityCallback.EVENT.invoker().interact(serverPlayer, serverWorld, class_1268.field_5808, horse, new class_3966(horse));

        // The client's world: the player stands at (10.6, 64.2, -3.4) holding cooked chicken and looks at stone.
        class_1937 clientWorld = new class_1937(true, overworld);
        class_746 player = new class_746(clientWorld);
        player.x = 10.6;
        player.y = 64.2;
        player.z = -3.4;
        player.mainHand = new class_1799(new class_1792("Cooked Chicken", new class_4174(6, 0.6f)));
        clientWorld.entities.add(player);
        class_2338 stonePos = new class_2338(10, 65, -1);
        class_2248 stone = class_7923.field_41175.register("minecraft:stone", new class_2248(0, class_3481.field_33715));
        clientWorld.blocks.put(stonePos, new class_2680(stone));
        mc.field_1687 = clientWorld;
        mc.field_1724 = player;
        mc.field_1765 = new class_3965(stonePos);

        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, 0);
        print("HUD frame", hud);
        System.out.println("Zombie's name after the hit: " + zombie.method_5797().getString());
        System.out.println("Horse's name after use: " + horse.method_5797().getString()
                + " (" + ((class_5250) horse.method_5797()).method_10866().color().colorName + ")");
        System.out.println("Book given: " + !serverPlayer.method_31548().stacks.isEmpty());
        for (class_2561 message : serverPlayer.messages) System.out.println("Chat: " + message.getString());

        // Mod Menu opens the settings screen over the title screen.
        class_437 titleScreen = new class_437(class_2561.method_43470("Title Screen")) { };
        mc.method_1507(modMenu.get(0).getModConfigScreenFactory().create(titleScreen));
        class_332 screen = new class_332();
        mc.field_1755.method_25394(screen, 0, 0, 0);
        print("Settings screen", screen);
    }

    private static void print(String title, class_332 drawn) {
        System.out.println("== " + title);
        for (class_332.Drawn d : drawn.drawn) {
            String what = d.text() != null ? "\"" + d.text() + "\"" : "[" + d.item().method_7848().getString() + "]";
            System.out.printf("  (%d, %d) #%08X %s%n", d.x(), d.y(), d.color(), what);
        }
    }
}
