/*
 * Registers a client HUD callback that, on each frame it is invoked, reads the current settings
 * and draws optional text and item-icon readouts at configured screen positions. Initialization
 * loads the block tooltip config, the settings and the redstone rules before registering the
 * callback, so the first drawn frame already sees loaded values. Each section is gated by its own
 * settings flag and gets its text from HudDataProvider or AnimalDataProvider. A null result from a
 * provider means that section draws nothing for the frame.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;

@Environment(EnvType.CLIENT)
public class OverlayHandler implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // 加载所有配置
        BlockTooltipManager.loadConfig();
        SettingsManager.loadSettings();
        RedstoneRuleManager.loadAllRules();

        // Registration comes after every load call above, so the callback never reads settings or
        // redstone rules that have not been loaded yet.
        HudRenderCallback.EVENT.register(this::renderOverlay);
    }

    /**
     * The tickDelta argument is not used; every value is recomputed from the client state on each
     * call.
     */
    private void renderOverlay(class_332 drawContext, float tickDelta) {
        class_310 mc = class_310.method_1551();
        // Nothing is drawn before a player exists, and nothing while the HUD is hidden.
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;

        // Screen size is used only for the fallback positions of the two saturation lines.
        int screenWidth = mc.method_22683().method_4486();
        int screenHeight = mc.method_22683().method_4502();
        // Settings are fetched on every frame, so a load that replaces the settings object takes
        // effect on the next frame.
        ApplestatSettings s = SettingsManager.getSettings();

        // 坐标
        if (s.showCoordinates) {
            String text = HudDataProvider.getCoordinates(mc.field_1724);
            drawContext.method_51433(mc.field_1772, text, s.coordsX, s.coordsY, 0xFFFFFFFF, true);
        }

        // 方向
        if (s.showDirection) {
            String text = HudDataProvider.getDirection(mc.field_1724);
            drawContext.method_51433(mc.field_1772, text, s.directionX, s.directionY, 0xFF55FFFF, true);
        }

        // 饱和度（非创造模式）
        if (!mc.field_1724.method_7337()) {
            if (s.showSaturation) {
                String text = HudDataProvider.getSaturation(mc.field_1724);
                int sx = s.saturationX;
                int sy = s.saturationY;
                // A stored -1 selects an automatic position: x is half the width plus 91 and y is
                // the height minus 39, so an 854x480 window gives (518, 441). The saturation line
                // is drawn 12 pixels above that y, so it does not overlap the food-saturation
                // line, which uses the same default.
                if (sx == -1) sx = screenWidth / 2 + 91;
                if (sy == -1) sy = screenHeight - 39;
                drawContext.method_51433(mc.field_1772, text, sx, sy - 12, 0xFFFFFF00, true);
            }
            if (s.showFoodSaturation) {
                String text = HudDataProvider.getFoodSaturationGain(mc.field_1724);
                // A null text skips only this line; the saturation line above is unaffected.
                if (text != null) {
                    int fx = s.foodSatX;
                    int fy = s.foodSatY;
                    if (fx == -1) fx = screenWidth / 2 + 91;
                    if (fy == -1) fy = screenHeight - 39;
                    drawContext.method_51433(mc.field_1772, text, fx, fy, 0xFF55FF55, true);
                }
            }
        }

        // 红石显示
        if (s.showRedstone) {
            String info = HudDataProvider.getRedstoneInfo(mc);
            if (info != null) {
                drawContext.method_51433(mc.field_1772, info, s.redstoneX, s.redstoneY, 0xFFFFAA00, true);
            }
        }

        // 动物数据面板
        if (s.showEntityInfo) {
            // A null result means no animal panel this frame, but the non-animal entity check
            // below still runs.
            AnimalDataProvider.AnimalData data = AnimalDataProvider.getData(mc);
            if (data != null) {
                int x = s.entityInfoX, y = s.entityInfoY;
                // The health line sits at the configured position and the next row starts 10
                // pixels lower; text in that row is drawn at y + 3 while icons are drawn at y.
                drawContext.method_51433(mc.field_1772, data.healthLine, x, y, 0xFFFF5555, true);
                y += 10;
                // ix is a running x cursor: each drawn part advances it by its measured pixel
                // width plus a gap.
                int ix = x;
                if (s.showFoodAsText) {
                    // ========== 文本模式 ==========
                    // 1. 构建饲料部分（文字）
                    String foodPart = "";
                    if (!data.primaryLabel.isEmpty()) {
                        foodPart += data.primaryLabel + " ";
                    }
                    List<String> foodEntries = new ArrayList<>();
                    for (int i = 0; i < data.primaryItems.size(); i++) {
                        String itemName = data.primaryItems.get(i).method_7848().getString();
                        if (data.primarySubtexts != null && i < data.primarySubtexts.size()) {
                            // 将副文本也添加到物品名称后
                            itemName += " (" + data.primarySubtexts.get(i) + ")";
                        }
                        foodEntries.add(itemName);
                    }
                    String foodList = String.join(", ", foodEntries);
                    // "[NO FOOD]" appears only when both the item list and the label are empty; a
                    // label with no items leaves just the label and a trailing space.
                    foodPart += foodList.isEmpty() && data.primaryLabel.isEmpty() ? "[NO FOOD]" : foodList;
                    drawContext.method_51433(mc.field_1772, foodPart, ix, y + 3, 0xFFFFFF, true);
                    // 布局饲料部分后的x坐标
                    ix += mc.field_1772.method_1727(foodPart) + 6;

                    // 2. 彩色状态
                    if (data.status != null) {
                        int statusColor = getStatusColor(data.status);
                        drawContext.method_51433(mc.field_1772, data.status, ix, y + 3, statusColor, true);
                        ix += mc.field_1772.method_1727(data.status) + 10;
                    }

                    // 3. 构建次要物品部分（文字）
                    if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                        String secondaryPart = "| " + data.secondaryLabel + " " +
                                data.secondaryItems.stream()
                                        .map(item -> item.method_7848().getString())
                                        .collect(Collectors.joining(", "));
                        drawContext.method_51433(mc.field_1772, secondaryPart, ix, y + 3, 0xFFFFFF, true);
                        ix += mc.field_1772.method_1727(secondaryPart) + 10;
                    }

                    // 4. 额外信息（使用橙色）
                    if (data.extraInfo != null) {
                        String extraPart = "| " + data.extraInfo;
                        drawContext.method_51433(mc.field_1772, extraPart, ix, y + 3, 0xFFFFAA00, true);
                    }
                } else {
                    // ========== 图标模式 ==========
                    // 动态步距：有亚文本时需要更大的水平空间
                    boolean hasSubtexts = data.primarySubtexts != null && !data.primarySubtexts.isEmpty();
                    // Icons advance 22 pixels when subtexts exist, else 18, so three items take 66
                    // pixels instead of 54.
                    int stepX = hasSubtexts ? 22 : 18;

                    // 渲染饲料标签
                    if (!data.primaryLabel.isEmpty() && !data.primaryItems.isEmpty()) {
                        drawContext.method_51433(mc.field_1772, data.primaryLabel, ix, y + 3, 0xFFFFFF, true);
                        ix += mc.field_1772.method_1727(data.primaryLabel) + 4;
                    }

                    class_4587 matrices = drawContext.method_51448();
                    for (int i = 0; i < data.primaryItems.size(); i++) {
                        class_1792 item = data.primaryItems.get(i);
                        // Push, lift to depth 150, draw, then pop, so the depth offset applies
                        // only to this icon and does not leak into later draws.
                        matrices.method_22903();
                        matrices.method_46416(0, 0, 150.0f);

                        // 渲染物品（原生缩放）
                        drawContext.method_51427(new class_1799(item), ix, y);

                        matrices.method_22909();

                        // 渲染亚文本
                        if (hasSubtexts && i < data.primarySubtexts.size()) {
                            String sub = data.primarySubtexts.get(i);
                            matrices.method_22903();
                            // The origin moves to the icon's horizontal centre (ix + 8), 17 pixels
                            // down and to depth 200, then scales by 0.6. Drawing at -textW/2 in
                            // the scaled space centres the text: a 20-pixel-wide string starts at
                            // -10 and spans 12 screen pixels around ix + 8.
                            matrices.method_46416(ix + 8, y + 17, 200.0f);
                            matrices.method_22905(0.6f, 0.6f, 1.0f);
                            int textW = mc.field_1772.method_1727(sub);
                            drawContext.method_51433(mc.field_1772, sub, -textW/2, 0, 0xFFFFFF55, true);
                            matrices.method_22909();
                        }

                        ix += stepX;
                    }

                    if (data.status != null) {
                        ix += 2; // 轻微的水平间隔
                        int statusColor = getStatusColor(data.status);
                        drawContext.method_51433(mc.field_1772, data.status, ix, y + 3, statusColor, true);
                        ix += mc.field_1772.method_1727(data.status) + 10;
                    }

                    // 渲染次要物品标签
                    if (!data.secondaryLabel.isEmpty() && !data.secondaryItems.isEmpty()) {
                        drawContext.method_51433(mc.field_1772, "| " + data.secondaryLabel, ix, y + 3, 0xFF555555, true);
                        ix += mc.field_1772.method_1727("| " + data.secondaryLabel) + 4;
                        // Secondary icons always advance a fixed 18 pixels, regardless of
                        // subtexts.
                        for (class_1792 item : data.secondaryItems) {
                            matrices.method_22903();
                            matrices.method_46416(0, 0, 150.0f);
                            drawContext.method_51427(new class_1799(item), ix, y);
                            matrices.method_22909();
                            ix += 18;
                        }
                    }

                    // 渲染额外状态文本
                    if (data.extraInfo != null) {
                        ix += 4;
                        drawContext.method_51433(mc.field_1772, data.extraInfo, ix, y + 3, 0xFFFFAA00, true);
                    }
                }
            }

            // 通用实体信息（非动物）依然使用文本
            class_1309 target = HudDataProvider.getTargetEntity(mc);
            // Targets that are instances of class_1429 are left to the panel above; any other
            // target is drawn at the same configured position as that panel.
            if (target != null && !(target instanceof class_1429)) {
                String info = HudDataProvider.getEntityInfo(mc);
                if (info != null) drawContext.method_51433(mc.field_1772, info, s.entityInfoX, s.entityInfoY, 0xFFFF5555, true);
            }
        }

        // 作物生长
        if (s.showCropGrowth) {
            String info = HudDataProvider.getCropGrowthInfo(mc);
            if (info != null) drawContext.method_51433(mc.field_1772, info, s.cropGrowthX, s.cropGrowthY, 0xFF55FF55, true);
        }

        // 方块 Tooltip
        if (s.showBlockTooltip) {
            String tooltip = HudDataProvider.getBlockTooltip(mc);
            if (tooltip != null) drawContext.method_51433(mc.field_1772, "Block: " + tooltip, s.tooltipX, s.tooltipY, 0xFFAAFFAA, true);
        }
    }

    /**
     * Checks run in order and the first match wins: exact "now" gives green, a "later" prefix
     * orange, a "finding lover" prefix magenta, and a "to grow" prefix or any "Taming" substring
     * red. Everything else gets the light-green default. Callers pass only non-null statuses.
     */
    private static int getStatusColor(String status) {
        if (status.equals("now")) return 0xFF55FF55;
        if (status.startsWith("later")) return 0xFFFFAA00;
        if (status.startsWith("finding lover")) return 0xFFFF55FF;
        if (status.startsWith("to grow") || status.contains("Taming")) return 0xFFFF5555;
        return 0xFFAAFFAA;
    }
}
