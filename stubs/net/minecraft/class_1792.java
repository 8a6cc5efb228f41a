// Stand-in for Minecraft's Item (class_1792): a name, and food data for what can be eaten.
package net.minecraft;

public class class_1792 {
    private final String name;
    private final class_4174 food;

    public class_1792(String name, class_4174 food) { this.name = name; this.food = food; }

    public class_2561 method_7848() { return class_2561.method_43470(name); }

    public class_4174 method_19264() { return food; }
}
