// Stand-in for Minecraft's Block (class_2248): its tags and the weak redstone power it emits.
package net.minecraft;

import java.util.Set;

public class class_2248 {
    final Set<class_6862<class_2248>> tags;
    final int emittedPower;

    @SafeVarargs
    public class_2248(int emittedPower, class_6862<class_2248>... tags) { this.emittedPower = emittedPower; this.tags = Set.of(tags); }
}
