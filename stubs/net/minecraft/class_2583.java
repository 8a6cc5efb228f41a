// Stand-in for Minecraft's Style (class_2583): colour, underline and click event; each with* gives a new style.
package net.minecraft;

public record class_2583(class_124 color, Boolean underlined, class_2558 clickEvent) {
    public static final class_2583 field_24360 = new class_2583(null, null, null);

    public class_2583 method_10977(class_124 color) { return new class_2583(color, underlined, clickEvent); }

    public class_2583 method_30938(boolean underlined) { return new class_2583(color, underlined, clickEvent); }

    public class_2583 method_10958(class_2558 clickEvent) { return new class_2583(color, underlined, clickEvent); }
}
