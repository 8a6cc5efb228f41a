/*
 * Builds short text lines for a client-side HUD: coordinates, look vector, saturation, food gain,
 * and details on the block or entity under the crosshair. The block methods read the client's
 * current hit result and world and return null unless a block is hit and the world is loaded. They
 * then pass the state to BlockTooltipManager or RedstoneRuleManager, or inspect it directly.
 * Entity info comes from vanilla's targeted entity or a nearest-within-cone search. A null return
 * means the line has nothing to show.
 */
package com.example;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2457;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4174;
import net.minecraft.class_746;

public class HudDataProvider {
    public static String getCoordinates(class_1657 player) {
        // %.0f rounds half up, so an X of 12.5 shows as 13 rather than being truncated.
        return String.format("X %.0f  Y %.0f  Z %.0f", player.method_23317(), player.method_23318(), player.method_23321());
    }

    public static String getDirection(class_1657 player) {
        class_243 lookVec = player.method_5720();
        // Prints the three raw components of method_5720 to one decimal each, not a compass name.
        return String.format("Face[%.1f, %.1f, %.1f]", lookVec.field_1352, lookVec.field_1351, lookVec.field_1350);
    }

    public static String getSaturation(class_1657 player) {
        return "Sat: " + String.format("%.1f", player.method_7344().method_7589());
    }

    public static String getFoodSaturationGain(class_1657 player) {
        class_1799 heldItem = player.method_6047();
        class_4174 food = heldItem.method_7909().method_19264();
        if (food != null) {
            // The two food values multiplied and doubled; e.g. 6 and 0.6 give 7.2, shown as
            // "+7.2". Items without food data give null.
            float gain = food.method_19230() * food.method_19231() * 2.0f;
            return "+" + String.format("%.1f", gain);
        }
        return null;
    }

    public static String getBlockTooltip(class_310 mc) {
        class_239 hit = mc.field_1765;
        // Only a block hit with a loaded world is looked up; misses and entity hits give null.
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332 && mc.field_1687 != null) {
            class_3965 blockHit = (class_3965) hit;
            class_2680 state = mc.field_1687.method_8320(blockHit.method_17777());
            return BlockTooltipManager.getTooltip(state);
        }
        return null;
    }

    // ==================== Entity info ====================

    /**
     * Returns the entity the player is looking at.
     * Priority: the entity targeted by vanilla, then the nearest living entity
     * within a small angle of the look direction.
     */
    public static class_1309 getTargetEntity(class_310 mc) {
        class_746 localPlayer = mc.field_1724;
        if (localPlayer == null || mc.field_1687 == null) return null;

        // 1. Entity targeted by vanilla (fast path)
        class_1297 target = mc.field_1692;
        if (target instanceof class_1309 living) {
            return living;
        }

        // 2. Angle-based fallback
        double range = 6.0;                // check range
        // Compared with the angle in degrees between the look vector and the direction from the
        // eye to each candidate's box centre.
        double angleTolerance = 5.0;       // allowed angle deviation in degrees

        class_243 start = localPlayer.method_33571();
        class_243 look = localPlayer.method_5720();

        // Only consider entities inside the player's bounding box expanded by the range
        List<class_1309> candidates = mc.field_1687.method_8390(
                class_1309.class,
                localPlayer.method_5829().method_1014(range),
                e -> e != localPlayer && e.method_5805()
        );

        class_1309 best = null;
        // Holds a squared distance, so no square root is needed; on a tie the earlier candidate is
        // kept.
        double bestScore = Double.MAX_VALUE;

        for (class_1309 e : candidates) {
            class_243 end = e.method_5829().method_1005();
            class_243 toTarget = end.method_1020(start).method_1029();
            // E.g. a dot product of 0.999 gives acos of about 0.0447 radians, about 2.56 degrees,
            // which lies inside the 5 degree cone.
            double angle = Math.acos(look.method_1026(toTarget)) * 180.0 / Math.PI;

            if (angle <= angleTolerance) {
                double distSq = start.method_1025(end);
                // Among entities inside the cone, the nearest to the eye wins, not the one closest
                // to the look line.
                if (distSq < bestScore) {
                    bestScore = distSq;
                    best = e;
                }
            }
        }

        return best;
    }

    /**
     * Returns a formatted entity info string, or null if it's an animal.
     */
    public static String getEntityInfo(class_310 mc) {
        class_1309 living = getTargetEntity(mc);
        if (living == null) return null;

        // Instances of class_1429 are left out even when targeted, so no line is shown for them.
        if (living instanceof class_1429) {
            return null;
        }

        return formatEntityInfo(living);
    }

    private static String formatEntityInfo(class_1309 living) {
        String name = living.method_5477().getString();
        float health = living.method_6032();
        float maxHealth = living.method_6063();
        int armor = living.method_6096();
        // E.g. 12.4 of 20 health with armor 2 prints "<name>: 12/20 ❤  Armor: 2".
        return String.format("%s: %.0f/%.0f \u2764  Armor: %d",
                name, health, maxHealth, armor);
    }

    // ==================== Redstone info ====================

    public static String getRedstoneInfo(class_310 mc) {
        class_239 hit = mc.field_1765;
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332 && mc.field_1687 != null) {
            class_3965 blockHit = (class_3965) hit;
            class_2338 pos = blockHit.method_17777();
            class_1937 world = mc.field_1687;
            class_2680 state = world.method_8320(pos);
            class_2248 block = state.method_26204();

            // A configured rule takes precedence over every built-in reading below; its two
            // strings are joined as "label: value".
            String[] ruleResult = RedstoneRuleManager.getRuleDisplay(state);
            if (ruleResult != null) {
                return ruleResult[0] + ": " + ruleResult[1];
            }

            if (block instanceof class_2457) {
                // For class_2457 blocks, the stored power property is shown directly without
                // querying signals.
                int power = state.method_11654(class_2457.field_11432);
                return "Redstone: " + power;
            } else {
                int outputSignal = 0;
                // Takes the strongest signal the block gives in any direction, so a source
                // powering one side only still reports its level.
                for (class_2350 dir : class_2350.values()) {
                    int s = state.method_26195(world, pos, dir);
                    if (s > outputSignal) outputSignal = s;
                }
                if (outputSignal > 0) {
                    return "Source: " + outputSignal;
                } else {
                    // Checked only when the block emits nothing itself, so an emitting block shows
                    // as Source, not Powered. Zero everywhere gives null.
                    int indirectSignal = world.method_49804(pos);
                    if (indirectSignal > 0) {
                        return "Powered: " + indirectSignal;
                    }
                }
            }
        }
        return null;
    }

    // ==================== Crop growth info ====================

    public static String getCropGrowthInfo(class_310 mc) {
        class_239 hit = mc.field_1765;
        if (hit != null && hit.method_17783() == class_239.class_240.field_1332 && mc.field_1687 != null) {
            class_3965 blockHit = (class_3965) hit;
            class_2680 state = mc.field_1687.method_8320(blockHit.method_17777());
            class_2248 block = state.method_26204();
            if (block instanceof class_2302 crop) {
                int age = crop.method_9829(state);
                int maxAge = crop.method_9827();
                // Ready only once age reaches the maximum, e.g. age 7 with maximum 7. Any lower
                // age reads as growing, with no percentage.
                return age >= maxAge ? "Crop: Ready to Harvest" : "Crop: Growing";
            }
        }
        return null;
    }
}
