// Stand-in for Minecraft's Util (class_156) and its OperatingSystem (class_158): no browser is opened; the address is kept and printed.
package net.minecraft;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class class_156 {
    private static final class_158 OS = new class_158();

    public static class_158 method_668() { return OS; }

    public static class class_158 {
        public final List<URI> opened = new ArrayList<>();

        public void method_673(URI uri) {
            opened.add(uri);
            System.out.println("[browser] " + uri);
        }
    }
}
