/*
 * Settings screen for the mod. On init it reloads stored settings and copies the eleven toggles
 * and eight X/Y position pairs into its own arrays and widgets. Nothing stored changes until Save
 * & Apply writes them back through SettingsManager. Cancel, Save & Apply and closing the screen
 * all return to the parent screen. Rendering draws a dimmed background, column headers and three
 * note lines, and a click on the last note line opens its link with the system handler.
 */
package com.example;

import java.net.URI;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ApplestatConfigScreen extends class_437 {
    private final class_437 parent;
    /**
     * Indexes 0 to 7 are HUD elements with X/Y boxes, and 8 to 10 are general toggles without
     * positions. The labels, toggleStates, init and saveSettings must all keep this same order.
     */
    private static final int TOTAL_ITEMS = 11; 
    private final class_4185[] toggleButtons = new class_4185[TOTAL_ITEMS];
    private final boolean[] toggleStates = new boolean[TOTAL_ITEMS]; 
    private final class_342[] editBoxesX = new class_342[8];
    private final class_342[] editBoxesY = new class_342[8];
    private final String[] labels = {
        "Coordinates", "Direction", "Saturation", "Food Saturation", "Block Tooltip", 
        "Entity Info", "Redstone", "Crop Growth", "Horse Stats By Name", "Death Book", "Mob Health By Name"
    };

    public ApplestatConfigScreen(class_437 parent) { super(class_2561.method_43470("Apple Stat Settings")); this.parent = parent; }

    @Override protected void method_25426() {
        super.method_25426();
        // Because settings are reloaded here, every init replaces toggles or box text that were
        // not yet saved with the stored values.
        SettingsManager.loadSettings();
        ApplestatSettings s = SettingsManager.getSettings();
        int centerX = this.field_22789 / 2; 
        int startY = 20; int spacing = 20;

        toggleStates[0] = s.showCoordinates; toggleStates[1] = s.showDirection; toggleStates[2] = s.showSaturation;
        toggleStates[3] = s.showFoodSaturation; toggleStates[4] = s.showBlockTooltip; toggleStates[5] = s.showEntityInfo;
        toggleStates[6] = s.showRedstone; toggleStates[7] = s.showCropGrowth; toggleStates[8] = s.showHorseStats;
        toggleStates[9] = s.deathBook;
        toggleStates[10] = s.showHealthByName;

        int[] valsX = { s.coordsX, s.directionX, s.saturationX, s.foodSatX, s.tooltipX, s.entityInfoX, s.redstoneX, s.cropGrowthX };
        int[] valsY = { s.coordsY, s.directionY, s.saturationY, s.foodSatY, s.tooltipY, s.entityInfoY, s.redstoneY, s.cropGrowthY };

        for (int i = 0; i < TOTAL_ITEMS; i++) {
            // HUD toggles fill rows 0 to 7 in the middle column, and the general toggles reuse
            // rows 0 to 2 on the left. For example, i = 9 gives row 1, y = 40 and x = centerX -
            // 185.
            boolean hasXY = (i < 8); int row = hasXY ? i : i - 8; int yPos = startY + (spacing * row);
            int btnX = hasXY ? centerX - 65 : centerX - 185; int btnWidth = 110; 
            
            // The lambda needs an effectively final copy of i so each button flips and relabels
            // only its own toggle.
            final int index = i;
            
            toggleButtons[i] = this.method_37063( class_4185.method_46430( class_2561.method_43470(getStatusText(labels[i], toggleStates[index])), btn -> {
                        // A click only flips the local array and the button text; the settings
                        // object changes only in saveSettings.
                        toggleStates[index] = !toggleStates[index];
                        btn.method_25355(class_2561.method_43470(getStatusText(labels[index], toggleStates[index])));
                    }).method_46434(btnX, yPos, btnWidth, 18).method_46431());

            if (hasXY) { editBoxesX[i] = createEditBox(centerX + 50, yPos, valsX[i]); editBoxesY[i] = createEditBox(centerX + 90, yPos, valsY[i]); }
        }

        // Places the action row just below the eighth HUD row: 20 + 20 * 8 + 5 = 185.
        int buttonY = startY + (spacing * 8) + 5;
        
        this.method_37063( class_4185.method_46430( class_2561.method_43470("Save & Apply"), btn -> { saveSettings(); if (this.field_22787 != null) this.field_22787.method_1507(parent); }).method_46434(centerX - 155, buttonY, 100, 20).method_46431() );
        this.method_37063( class_4185.method_46430( class_2561.method_43470("Cancel"), btn -> { if (this.field_22787 != null) this.field_22787.method_1507(parent); }).method_46434(centerX - 50, buttonY, 100, 20).method_46431() );
        this.method_37063( class_4185.method_46430( class_2561.method_43470("Reset Pos"), btn -> resetToDefaultPositions() ).method_46434(centerX + 55, buttonY, 100, 20).method_46431() );
    }

    /**
     * Adds one of two formatting-code prefixes so enabled and disabled labels draw in different
     * colours.
     */
    private String getStatusText(String name, boolean state) { return state ? "§a" + name : "§c" + name; }
    /**
     * A stored -1 is shown as "d", which parsePos reads back as -1, so an untouched default
     * survives a save.
     */
    private class_342 createEditBox(int x, int y, int value) { class_342 box = new class_342(this.field_22793, x, y, 35, 18, class_2561.method_43470("")); box.method_1852(value == -1 ? "d" : String.valueOf(value)); return this.method_37063(box); }

    private void saveSettings() {
        ApplestatSettings s = SettingsManager.getSettings();
        s.showCoordinates = toggleStates[0]; s.showDirection = toggleStates[1]; s.showSaturation = toggleStates[2];
        s.showFoodSaturation = toggleStates[3]; s.showBlockTooltip = toggleStates[4]; s.showEntityInfo = toggleStates[5];
        s.showRedstone = toggleStates[6]; s.showCropGrowth = toggleStates[7]; s.showHorseStats = toggleStates[8];
        s.deathBook = toggleStates[9];
        s.showHealthByName = toggleStates[10];
        
        // Box index i matches the valsX/valsY order in init, so each pair goes back to the field
        // it was read from.
        s.coordsX = parsePos(editBoxesX[0].method_1882()); s.coordsY = parsePos(editBoxesY[0].method_1882());
        s.directionX = parsePos(editBoxesX[1].method_1882()); s.directionY = parsePos(editBoxesY[1].method_1882());
        s.saturationX = parsePos(editBoxesX[2].method_1882()); s.saturationY = parsePos(editBoxesY[2].method_1882());
        s.foodSatX = parsePos(editBoxesX[3].method_1882()); s.foodSatY = parsePos(editBoxesY[3].method_1882());
        s.tooltipX = parsePos(editBoxesX[4].method_1882()); s.tooltipY = parsePos(editBoxesY[4].method_1882());
        s.entityInfoX = parsePos(editBoxesX[5].method_1882()); s.entityInfoY = parsePos(editBoxesY[5].method_1882());
        s.redstoneX = parsePos(editBoxesX[6].method_1882()); s.redstoneY = parsePos(editBoxesY[6].method_1882());
        s.cropGrowthX = parsePos(editBoxesX[7].method_1882()); s.cropGrowthY = parsePos(editBoxesY[7].method_1882());
        SettingsManager.saveSettings();
    }

    /**
     * Empty input, "d" or "default" in any case, and unparseable text all map to -1. " 12 " gives
     * 12 after trimming and "abc" gives -1, while other negatives such as -5 pass through
     * unchanged.
     */
    private int parsePos(String input) {
        if (input == null || input.trim().isEmpty()) return -1;
        String trimmed = input.trim();
        if (trimmed.equalsIgnoreCase("d") || trimmed.equalsIgnoreCase("default")) return -1;
        try { return Integer.parseInt(trimmed); } catch (NumberFormatException e) { return -1; }
    }

    private void resetToDefaultPositions() {
        // These values match the field defaults in ApplestatSettings. Only the box text changes
        // here, so nothing is stored until Save & Apply.
        String[] defX = {"6", "6", "d", "d", "6", "6", "6", "6"};
        String[] defY = {"6", "18", "d", "d", "36", "54", "72", "90"};
        for (int i = 0; i < 8; i++) { editBoxesX[i].method_1852(defX[i]); editBoxesY[i].method_1852(defY[i]); }
    }

    @Override public void method_25394(class_332 drawContext, int mouseX, int mouseY, float partialTick) {
        // The fill colour has alpha 0xCC, so it darkens the background, and the widgets are drawn
        // over it at the end by super.
        super.method_25420(drawContext); drawContext.method_25294(0, 0, this.field_22789, this.field_22790, 0xCC000000);
        drawContext.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 5, 0xFFFFFF);
        int centerX = this.field_22789 / 2; int headerY = 10;
        
        drawContext.method_51433(this.field_22793, "General", centerX - 185, headerY, 0xAAAAAA, false);
        drawContext.method_51433(this.field_22793, "HUD Elements", centerX - 65, headerY, 0xAAAAAA, false);
        // The +14 offsets put the X and Y headers over the 35-wide boxes placed at centerX + 50
        // and centerX + 90.
        drawContext.method_51433(this.field_22793, "X", centerX + 50 + 14, headerY, 0x888888, false);
        drawContext.method_51433(this.field_22793, "Y", centerX + 90 + 14, headerY, 0x888888, false);
        
        int noteY = this.field_22790 - 43; 
        String noteLine1 = "§7Working on v1.4.x right here in the hospital through severe post-op pain...";
        drawContext.method_27534(this.field_22793, class_2561.method_43470(noteLine1), centerX, noteY, 0xFFFFFF);
        String noteLine2 = "§7A quick follow on my page would mean the world and give me so much strength right now.";
        drawContext.method_27534(this.field_22793, class_2561.method_43470(noteLine2), centerX, noteY + 11, 0xFFFFFF);
        String noteLine3 = "§b§nhttps://www.curseforge.com/members/sample-author/projects"; 
        drawContext.method_27534(this.field_22793, class_2561.method_43470(noteLine3), centerX, noteY + 22, 0xFFFFFF);
        
        super.method_25394(drawContext, mouseX, mouseY, partialTick);
    }

    @Override public boolean method_25402(double mouseX, double mouseY, int button) {
        // The hit area covers the third note line: it starts at height - 43 + 22, is 10 pixels
        // tall, and is as wide as the link text centred on centerX.
        int centerX = this.field_22789 / 2; int noteY = this.field_22790 - 43 + 22; 
        String url = "https://www.curseforge.com/members/sample-author/projects"; int textWidth = this.field_22793.method_1727(url);
        if (mouseX >= centerX - textWidth / 2.0 && mouseX <= centerX + textWidth / 2.0 && mouseY >= noteY && mouseY <= noteY + 10) {
            // A click inside that area is consumed even when field_22787 is null or opening the
            // link fails, and any exception is discarded.
            if (this.field_22787 != null) try { class_156.method_668().method_673(new URI(url)); } catch (Exception e) {} return true; }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Closing the screen returns to the parent without calling saveSettings.
     */
    @Override public void method_25419() { if (this.field_22787 != null) this.field_22787.method_1507(parent); }
    @Override public boolean method_25421() { return false; }
}
