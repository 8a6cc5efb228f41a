// Stand-in for Minecraft's NbtCompound (class_2487): named NBT elements.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    public final Map<String, class_2520> entries = new LinkedHashMap<>();

    public void method_10582(String key, String value) { entries.put(key, class_2519.method_23256(value)); }

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
}
