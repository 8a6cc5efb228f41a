/*
 * Plain mutable holder for display toggles and HUD positions, whose field initializers are the
 * defaults. ApplestatConfigScreen copies these fields into its widgets and writes them back before
 * SettingsManager saves.
 */
package com.example;

public class ApplestatSettings {
    // Visibility toggles
    public boolean showCoordinates = true;
    public boolean showDirection = true;
    public boolean showSaturation = true;
    public boolean showFoodSaturation = true;
    public boolean showBlockTooltip = true;
    public boolean showEntityInfo = true;
    public boolean showRedstone = true;
    public boolean showCropGrowth = true;
    public boolean showHorseStats = true;
    public boolean deathBook = true;
    public boolean showHealthByName = true;
    /**
     * The config screen neither reads nor writes this field, so that screen never changes it.
     */
    public boolean showFoodAsText = false; 

    // HUD positions (x, y); -1 means the element's default position
    public int coordsX = 6, coordsY = 6;
    public int directionX = 6, directionY = 18;
    public int saturationX = -1, saturationY = -1;
    public int foodSatX = -1, foodSatY = -1;
    public int tooltipX = 6, tooltipY = 36;
    public int entityInfoX = 6, entityInfoY = 54;
    public int redstoneX = 6, redstoneY = 72;
    public int cropGrowthX = 6, cropGrowthY = 90;
}
