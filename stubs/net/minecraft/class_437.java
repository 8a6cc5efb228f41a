// Stand-in for Minecraft's Screen (class_437): a titled screen holding widgets.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected int field_22789, field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) { field_22785 = title; }

    /** init(client, width, height): sizes the screen and builds its widgets anew */
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) { children.add(widget); return widget; }

    public List<class_339> method_25396() { return children; }

    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.method_25394(drawContext, mouseX, mouseY, delta);
    }

    /**
     * Draws nothing, while Minecraft fills the background.
     */
    public void method_25420(class_332 drawContext) {
    }

    /**
     * Sets no focus or dragging on a hit, which Minecraft's does.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }
}
