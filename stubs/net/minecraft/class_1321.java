// Stand-in for Minecraft's TameableEntity (class_1321).
package net.minecraft;

public class class_1321 extends class_1429 {
    public boolean tamed;
    public class_1309 owner;

    public class_1321(class_1299<?> type, class_1937 world, float maxHealth) { super(type, world, maxHealth); }

    public boolean method_6181() { return tamed; }

    /**
     * The owner is a plain field here, whereas Minecraft looks the owner up from a stored UUID.
     */
    public class_1309 method_35057() { return owner; }
}
