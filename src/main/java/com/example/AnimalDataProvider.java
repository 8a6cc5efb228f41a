/*
 * Builds the animal panel data for the living entity that HudDataProvider reports as the target.
 * getData first checks that the target is a class_1429, then formats a health line and asks
 * AnimalHelper for a status. It then picks item lists by subtype: horses and untamed wolves get
 * fixed tame or breed lists, while a tamed wolf and every other animal get AnimalHelper's per-type
 * food list. A new AnimalData is built on each call, and nothing is kept between calls.
 */
package com.example;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1493;
import net.minecraft.class_1496;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_310;

public class AnimalDataProvider {
    /**
     * A per-call snapshot with final fields. The lists inside can be mutable ArrayLists or
     * immutable List.of lists, depending on the branch, so readers should treat them as read-only.
     */
    public static class AnimalData {
        public final String healthLine;
        public final String status;
        public final String primaryLabel;
        public final List<class_1792> primaryItems;
        /**
         * Entries pair by index with primaryItems when filled, so the fifth untamed-horse item
         * gets "+10%". In every other case this list stays empty.
         */
        public final List<String> primarySubtexts;
        public final String secondaryLabel;
        public final List<class_1792> secondaryItems;
        public final String extraInfo;

        public AnimalData(String healthLine, String status, String primaryLabel, List<class_1792> primaryItems, List<String> primarySubtexts, String secondaryLabel, List<class_1792> secondaryItems, String extraInfo) {
            this.healthLine = healthLine; this.status = status;
            this.primaryLabel = primaryLabel; this.primaryItems = primaryItems; this.primarySubtexts = primarySubtexts;
            this.secondaryLabel = secondaryLabel; this.secondaryItems = secondaryItems;
            this.extraInfo = extraInfo;
        }
    }

    /**
     * Returns null when the target is not an animal. Unused sections stay as empty strings and
     * empty lists, never null, except extra.
     */
    public static AnimalData getData(class_310 mc) {
        class_1309 target = HudDataProvider.getTargetEntity(mc);
        if (target instanceof class_1429) {
            class_1429 animal = (class_1429) target;
            // Health and max are printed with no decimals and rounded. For example, 7.5 of 20.0
            // with armor 3 gives "❤ 8/20  Armor: 3".
            String healthLine = String.format("❤ %.0f/%.0f  Armor: %d", animal.method_6032(), animal.method_6063(), animal.method_6096());
            // This can be null, since getAnimalStatus returns null for some untamed class_1321 and
            // class_1496 animals, unlike the other string fields.
            String status = AnimalHelper.getAnimalStatus(animal);

            String pLabel = "";
            List<class_1792> pItems = new ArrayList<>();
            List<String> pSubtexts = new ArrayList<>();
            String sLabel = "";
            List<class_1792> sItems = new ArrayList<>();
            // Only the untamed-horse branch fills this, with the "Chance: N%" text from
            // AnimalHelper.
            String extra = null;

            if (animal instanceof class_1496) {
                class_1496 horse = (class_1496) animal;
                // An untamed horse shows five items with their chance bonuses. A tamed one shows
                // breed items plus a separate heal list.
                if (!horse.method_6727()) {
                    pLabel = "Tame:";
                    pItems = List.of(
                        class_1802.field_8479,
                        class_1802.field_8861,
                        class_1802.field_8279,
                        class_1802.field_8071,
                        class_1802.field_8463
                    );
                    pSubtexts = List.of("+3%", "+3%", "+3%", "+5%", "+10%");
                    extra = AnimalHelper.getHorseTameChance(horse);
                } else {
                    pLabel = "Breed:";
                    pItems = List.of(class_1802.field_8071, class_1802.field_8463, class_1802.field_8367);
                    sLabel = "Heal:";
                    // The tamed horse is the only case with a second list, so sLabel and sItems
                    // stay empty everywhere else.
                    sItems = List.of(class_1802.field_8479, class_1802.field_8861, class_1802.field_8279, class_1802.field_17528);
                }
            } else if (animal instanceof class_1493) {
                class_1493 wolf = (class_1493) animal;
                // An untamed wolf gets one tame item with a fixed "33%" subtext and no extra line.
                if (!wolf.method_6181()) {
                    pLabel = "Tame:";
                    pItems = List.of(class_1802.field_8606);
                    pSubtexts = List.of("33%");
                } else {
                    // A tamed wolf shares the general food lookup used by every other animal.
                    pItems = AnimalHelper.getGeneralFoodItems(animal);
                }
            } else {
                // No label is set in this branch, so consumers receive an empty primaryLabel
                // alongside the food list.
                pItems = AnimalHelper.getGeneralFoodItems(animal);
            }

            return new AnimalData(healthLine, status, pLabel, pItems, pSubtexts, sLabel, sItems, extra);
        }
        // Any target that is not a class_1429, including a null target because instanceof fails on
        // null, yields null.
        return null;
    }
}
