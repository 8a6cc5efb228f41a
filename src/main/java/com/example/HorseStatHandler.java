package com.example;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1496;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

public class HorseStatHandler {
    public static void register() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only runs on the server side. The same result is returned whatever happened here.
            if (!world.method_8608() && entity instanceof class_1496 horse) {
                updateHorseStatsName(horse);
            }
            return class_1269.field_5811;
        });
    }

    public static void updateHorseStatsName(class_1496 horse) {
        if (SettingsManager.getSettings() != null && !SettingsManager.getSettings().showHorseStats) return;
        double speed = horse.method_26825(class_5134.field_23719);
        double jump = horse.method_26825(class_5134.field_23728);

        // Attribute values scaled by 10000 and shown as four-digit numbers
        int speedVal = (int) Math.round(speed * 10000);
        int jumpVal = (int) Math.round(jump * 10000);

        // For example, speed 0.2250 and jump 0.7 give "2250,7000". %04d only pads, so values of
        // 1.0 or more print five digits.
        String statsName = String.format("%04d,%04d", speedVal, jumpVal);

        boolean isTamed = horse.method_6727();

        // Colour reflects the tamed state at interaction time and is not refreshed when that
        // changes later.
        class_124 color = isTamed ? class_124.field_1060 : class_124.field_1061;
        class_2561 coloredName = class_2561.method_43470(statsName).method_27692(color);

        // Overwrites any existing custom name.
        horse.method_5665(coloredName);
        horse.method_5880(true);
    }
}
