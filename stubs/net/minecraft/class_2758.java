// Stand-in for Minecraft's IntProperty (class_2758).
package net.minecraft;

/**
 * This property has no value range, unlike Minecraft's, which has a minimum and maximum.
 */
public class class_2758 extends class_2769<Integer> {
    public class_2758(String name) { super(name); }
}
