// Stand-in for Minecraft's ClickableWidget (class_339): a box on a screen with a message, clicked when the point is inside.
package net.minecraft;

public abstract class class_339 {
    public final int x, y, width, height;
    public class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x; this.y = y; this.width = width; this.height = height; this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    /**
     * Any button clicks here; Minecraft's widgets take only the left one.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    /** onClick */
    protected void method_25348(double mouseX, double mouseY) {
    }

    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        drawContext.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
