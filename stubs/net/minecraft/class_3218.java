// Stand-in for Minecraft's ServerWorld (class_3218): the server's copy of a world.
package net.minecraft;

import java.util.UUID;

public class class_3218 extends class_1937 {
    public class_3218(class_5321<class_1937> key) { super(false, key); }

    public class_1297 method_14190(UUID uuid) {
        for (class_1297 e : entities) if (e.method_5667().equals(uuid)) return e;
        return null;
    }
}
