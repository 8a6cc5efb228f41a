// Stand-in for Minecraft's Identifier (class_2960): "namespace:path", "minecraft" when no namespace is given.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public class_2960 {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9/._-]+")) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in identifier: " + namespace + ":" + path);
        }
    }

    public class_2960(String id) {
        // A leading colon leaves an empty namespace, which throws, while Minecraft uses minecraft
        // instead.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    public String method_12832() { return path; }

    @Override public String toString() { return namespace + ":" + path; }
}
