/*
 * Renames mobs hit by a player, or by a tamed wolf whose owner is a player, to show their health
 * after the hit as a number followed by a heart. The handler hooks the server's allow-damage event
 * but returns true on every path. It therefore never cancels damage; its only effect is setting
 * the name. Players and entities of the four excluded target classes are never renamed. Names that
 * are not already a health tag are also left alone.
 */
package com.example;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2561;

public class EntityDamageHealthHandler {
    private static final String HEALTH_TAG_REGEX = "^\\d+\\s*\u2764$";

    public static void register() {
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(EntityDamageHealthHandler::onEntityDamaged);
    }

    private static boolean onEntityDamaged(class_1309 target, class_1282 source, float amount) {
        // A null settings object counts as enabled; only an explicit false turns the feature off.
        if (SettingsManager.getSettings() != null && !SettingsManager.getSettings().showHealthByName) {
            return true;
        }
        class_1297 attacker = source.method_5529();
        if (attacker == null) return true;

        boolean isPlayer = attacker instanceof class_1657;
        boolean isPlayerWolf = attacker instanceof class_1493 wolf &&
                wolf.method_6181() &&
                wolf.method_35057() instanceof class_1657;

        if (!isPlayer && !isPlayerWolf) return true;
        if (target instanceof class_1657 || target instanceof class_1646
                || target instanceof class_1496 || target instanceof class_1493) return true;

        // Only overwrite names that are unset or already a health tag
        if (target.method_16914()) {
            class_2561 customName = target.method_5797();
            if (customName != null) {
                String oldName = customName.getString().trim();
                if (!oldName.matches(HEALTH_TAG_REGEX)) return true;
            }
        }

        // Health before the hit minus the raw amount, clamped at zero; e.g. 20 health and 3.5
        // damage give 16.5, printed by %.0f with half-up rounding as "17 ❤".
        float finalHealth = target.method_6032() - amount;
        if (finalHealth < 0) finalHealth = 0;

        String newHealthName = String.format("%.0f \u2764", finalHealth);

        target.method_5665(class_2561.method_43470(newHealthName));
        target.method_5880(true);

        return true;
    }
}
