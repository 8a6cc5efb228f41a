// Stand-in for Minecraft's MutableText (class_5250): literal content, a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    final String content;
    class_2583 style = class_2583.field_24360;
    final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content) { this.content = content; }

    public class_5250 method_27692(class_124 formatting) { style = style.method_10977(formatting); return this; }

    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }

    public class_2583 method_10866() { return style; }

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(content);
        for (class_2561 sibling : siblings) sb.append(sibling.getString());
        return sb.toString();
    }

    /**
     * Gives the plain string; Minecraft's toString also shows siblings and style.
     */
    @Override public String toString() { return getString(); }
}
