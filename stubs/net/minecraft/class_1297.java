// Stand-in for Minecraft's Entity (class_1297): position, look, box, id, name and command tags.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    public double x, y, z;
    public class_243 look = new class_243(0, 0, 1);
    public UUID uuid = UUID.randomUUID();
    private class_2561 customName;
    private boolean customNameVisible;
    private final Set<String> commandTags = new HashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_243 method_5720() { return look; }

    public class_243 method_33571() { return new class_243(x, y + type.height() * 0.85, z); }

    public class_238 method_5829() {
        double r = type.width() / 2;
        return new class_238(x - r, y, z - r, x + r, y + type.height(), z + r);
    }

    public class_1299<?> method_5864() { return type; }

    public UUID method_5667() { return uuid; }

    public class_1937 method_37908() { return world; }

    public class_2561 method_5477() { return customName != null ? customName : class_2561.method_43470(type.name()); }

    /**
     * Always true in this stub, unlike Minecraft, where an entity that has been removed is no
     * longer alive.
     */
    public boolean method_5805() { return true; }

    public boolean method_16914() { return customName != null; }

    public class_2561 method_5797() { return customName; }

    public void method_5665(class_2561 name) { customName = name; }

    /** isCustomNameVisible */
    public boolean method_5807() { return customNameVisible; }

    public void method_5880(boolean visible) { customNameVisible = visible; }

    public Set<String> method_5752() { return commandTags; }

    /**
     * No cap on the tag count here, unlike Minecraft, which refuses a new tag once the entity
     * holds 1024.
     */
    public boolean method_5780(String tag) { return commandTags.add(tag); }
}
