// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 {
    public final List<class_1799> stacks = new ArrayList<>();

    /**
     * Never merges with like stacks, unlike Minecraft.
     */
    public boolean method_7394(class_1799 stack) { return stacks.size() < 36 && stacks.add(stack); }
}
