// Stand-in for Minecraft's WolfEntity (class_1493).
package net.minecraft;

public class class_1493 extends class_1321 {
    public static final class_1299<class_1493> TYPE = new class_1299<>("Wolf", 0.6f, 0.85f);

    public class_1493(class_1937 world) { super(TYPE, world, 8); }
}
