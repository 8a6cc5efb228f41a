// Stand-in for Minecraft's AbstractHorseEntity (class_1496): tame flag and temper out of 100.
package net.minecraft;

public class class_1496 extends class_1429 {
    public static final class_1299<class_1496> TYPE = new class_1299<>("Horse", 1.3965f, 1.6f);
    public boolean tame;
    public int temper;

    public class_1496(class_1937 world) { super(TYPE, world, 20); }

    public boolean method_6727() { return tame; }

    public int method_6729() { return temper; }

    public int method_6755() { return 100; }
}
