// Stand-in for Minecraft's RedstoneWireBlock (class_2457): its power is the "power" property.
package net.minecraft;

public class class_2457 extends class_2248 {
    public static final class_2758 field_11432 = new class_2758("power");

    public class_2457() { super(0); }
}
