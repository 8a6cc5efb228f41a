// Stand-in for Minecraft's PlayerEntity (class_1657): game mode, hunger, inventory, dropped items and chat received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>("Player", 0.6f, 1.8f);
    public boolean creative;
    private final class_1702 hungerManager = new class_1702();
    private final class_1661 inventory = new class_1661();
    public final List<class_1799> dropped = new ArrayList<>();
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) { super(TYPE, world, 20); }

    public boolean method_7337() { return creative; }

    public class_1702 method_7344() { return hungerManager; }

    public class_1661 method_31548() { return inventory; }

    /**
     * Only records the stack, where Minecraft spawns it into the world as an item entity.
     */
    public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }

    public void method_43496(class_2561 message) { messages.add(message); }
}
