// Stand-in for Minecraft's CropBlock (class_2302): grows through ages 0 to 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final class_2758 AGE = new class_2758("age");

    public class_2302() { super(0); }

    public int method_9829(class_2680 state) { return state.method_11654(AGE); }

    public int method_9827() { return 7; }
}
