// Stand-in for Minecraft's ClickEvent (class_2558).
package net.minecraft;

public record class_2558(class_2559 action, String value) {
    public enum class_2559 {
        field_11749("open_url");

        public final String name;

        class_2559(String name) { this.name = name; }
    }
}
