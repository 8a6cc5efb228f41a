// Stand-in for Minecraft's AnimalEntity (class_1429): breeds on wheat, as the game's default, and falls in love.
package net.minecraft;

public class class_1429 extends class_1296 {
    public int loveTicks;

    public class_1429(class_1299<?> type, class_1937 world, float maxHealth) { super(type, world, maxHealth); }

    public boolean method_6481(class_1799 stack) { return stack.method_7909() == class_1802.field_8861; }

    public boolean method_6479() { return loveTicks > 0; }
}
