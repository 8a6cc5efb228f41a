// Stand-in for Minecraft's VillagerEntity (class_1646).
package net.minecraft;

public class class_1646 extends class_1296 {
    public static final class_1299<class_1646> TYPE = new class_1299<>("Villager", 0.6f, 1.95f);

    public class_1646(class_1937 world) { super(TYPE, world, 20); }
}
