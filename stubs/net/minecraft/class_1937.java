// Stand-in for Minecraft's World (class_1937): block states by position and a list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    private static final class_2680 AIR = new class_2680(class_7923.field_41175.register("minecraft:air", new class_2248(0)));

    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    private final boolean isClient;
    private final class_5321<class_1937> key;

    public class_1937(boolean isClient, class_5321<class_1937> key) { this.isClient = isClient; this.key = key; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, AIR); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    /** The strongest power that the six neighbours send into this position. */
    public int method_49804(class_2338 pos) {
        // Only each neighbour's own power is counted here, unlike Minecraft, which also counts
        // power conducted through a solid neighbour block.
        int power = 0;
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighbor = pos.method_10093(dir);
            power = Math.max(power, method_8320(neighbor).method_26195(this, neighbor, dir));
        }
        return power;
    }

    public boolean method_8608() { return isClient; }

    public class_5321<class_1937> method_27983() { return key; }
}
