// Stand-in for Minecraft's DrawContext (class_332): draws nothing on a display, but keeps each text and item drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One text or item, at its position on the screen, with its colour. */
    public record Drawn(String text, class_1792 item, int x, int y, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final class_4587 matrices = new class_4587();

    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(new Drawn(text, null, matrices.screenX(x), matrices.screenY(y), color));
        return x + textRenderer.method_1727(text);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String s = text.getString();
        method_51433(textRenderer, s, centerX - textRenderer.method_1727(s) / 2, y, color, true);
    }

    /**
     * Fills are neither drawn nor kept in drawn.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add(new Drawn(null, stack.method_7909(), matrices.screenX(x), matrices.screenY(y), 0));
    }

    public class_4587 method_51448() { return matrices; }
}
