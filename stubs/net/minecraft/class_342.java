// Stand-in for Minecraft's TextFieldWidget (class_342): a box of editable text.
package net.minecraft;

public class class_342 extends class_339 {
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }

    /**
     * Keeps the full text, unlike Minecraft, which cuts it to the maximum length.
     */
    public void method_1852(String text) { this.text = text; }

    public String method_1882() { return text; }

    @Override public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        drawContext.method_51433(class_310.method_1551().field_1772, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
