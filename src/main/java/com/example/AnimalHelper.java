/*
 * Answers animal questions for the HUD: which items an animal eats, a horse's tame chance, and a
 * short breeding status string. When an integrated server is running, getServerEntity finds the
 * matching server-side entity so that age, love state and temper come from it. Otherwise client
 * values or nulls are used. Two static caches are shared by all callers: food lists per entity
 * type, kept with no expiry, and love start times per entity UUID, dropped 40 seconds after being
 * written.
 */
package com.example;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1429;
import net.minecraft.class_1496;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

public class AnimalHelper {

    /**
     * Keyed by entity type with no size limit, so the first animal of each type decides that
     * type's list.
     */
    private static final Map<class_1299<?>, List<class_1792>> FOOD_CACHE = new HashMap<>();
    private static final Cache<UUID, Long> IN_LOVE_TRACKER = CacheBuilder.newBuilder().expireAfterWrite(40, TimeUnit.SECONDS).build();

    // Returns every item the animal accepts as breeding food, cached per entity type
    public static List<class_1792> getGeneralFoodItems(class_1429 animal) {
        class_1299<?> type = animal.method_5864();
        // A type whose scan found nothing is still cached as an empty list, so the item scan runs
        // once per type. Callers get the cached list itself, not a copy.
        if (FOOD_CACHE.containsKey(type)) {
            return FOOD_CACHE.get(type);
        }

        List<class_1792> foods = new ArrayList<>();
        // Iterate over ALL items to find what this animal eats
        for (class_1792 item : class_7923.field_41178) {
            class_1799 testStack = new class_1799(item);
            try {
                // Ask the animal: "Is this item food (for breeding)?"
                if (animal.method_6481(testStack)) {
                    foods.add(item);
                }
            } catch (Exception e) {
                // Ignore items that throw during the check
            }
        }
        
        FOOD_CACHE.put(type, foods);
        return foods;
    }

    /**
     * This only works while an integrated server is running. Any missing server, world or
     * entity, or any exception, gives null, and callers then fall back to client data.
     */
    private static class_1309 getServerEntity(class_1309 clientEntity) { try { class_310 mc = class_310.method_1551(); if (!mc.method_1496() || mc.method_1576() == null) return null; class_3218 serverWorld = mc.method_1576().method_3847(clientEntity.method_37908().method_27983()); if (serverWorld == null) return null; class_1297 serverEntity = serverWorld.method_14190(clientEntity.method_5667()); return serverEntity instanceof class_1309 ? (class_1309) serverEntity : null; } catch (Exception e) { return null; } }
    /**
     * Temper and max come from the server horse when one is found, otherwise from the client
     * horse. For example, 30 of 100 gives "Chance: 30%", and the float percentage is truncated, so
     * 1 of 3 gives 33%. A max of zero or less is replaced by 100 so the division never divides by
     * zero.
     */
    public static String getHorseTameChance(class_1496 clientHorse) { class_1309 serverEntity = getServerEntity(clientHorse); class_1496 horseToRead = serverEntity instanceof class_1496 ? (class_1496) serverEntity : clientHorse; int temper = horseToRead.method_6729(); int maxTemper = horseToRead.method_6755(); if (maxTemper <= 0) maxTemper = 100; int percent = (int) (((float) temper / maxTemper) * 100.0f); return "Chance: " + percent + "%"; }
    /**
     * A positive server age is turned into seconds by dividing by 20, so 6000 gives 300. Zero, a
     * negative age or no server entity gives null.
     */
    public static Integer getBreedingCooldownSeconds(class_1429 animal) { Integer serverAge = getServerAge(animal); if (serverAge != null && serverAge > 0) return serverAge / 20; return null; }

    public static String getAnimalStatus(class_1429 animal) {
        Integer serverAge = getServerAge(animal); UUID uuid = animal.method_5667();
        // A negative server age is shown as its magnitude divided by 20, so -2400 gives "to grow
        // (120s)". Without server data, only "to grow" is shown.
        if (animal.method_6109()) { if (serverAge != null && serverAge < 0) { int secondsLeft = Math.abs(serverAge) / 20; return "to grow (" + secondsLeft + "s)"; } else return "to grow"; }
        if (animal instanceof class_1321 && !((class_1321) animal).method_6181()) return null; if (animal instanceof class_1496 && !((class_1496) animal).method_6727()) return null;
        // The 30-second countdown starts at the first call that sees love, and later calls reuse
        // that stored start. For example, 12.7 s after the start, elapsed truncates to 12 and 18s
        // remain. Past 30 s the countdown stays at 0s.
        if (isAnimalInLove(animal)) { long currentTime = System.currentTimeMillis(); Long startTime = IN_LOVE_TRACKER.getIfPresent(uuid); if (startTime == null) { startTime = currentTime; IN_LOVE_TRACKER.put(uuid, startTime); } long elapsedSeconds = (currentTime - startTime) / 1000; long remainingSeconds = 30 - elapsedSeconds; if (remainingSeconds < 0) remainingSeconds = 0; return "finding lover (" + remainingSeconds + "s)"; }
        // Clearing the start time once love ends means the next love state begins a fresh
        // countdown.
        IN_LOVE_TRACKER.invalidate(uuid); if (hasBreedingFood(animal)) { Integer cooldownSeconds = getBreedingCooldownSeconds(animal); if (cooldownSeconds != null) return "later (" + cooldownSeconds + "s)"; return "now"; }
        return "later";
    }

    private static boolean hasBreedingFood(class_1429 animal) { if (animal instanceof class_1321 && !((class_1321) animal).method_6181()) return true; if (animal instanceof class_1496 && !((class_1496) animal).method_6727()) return true; List<class_1792> foods = getGeneralFoodItems(animal); return foods != null && !foods.isEmpty(); }
    private static boolean isAnimalInLove(class_1429 animal) { class_1309 serverEntity = getServerEntity(animal); if (serverEntity instanceof class_1429) return ((class_1429) serverEntity).method_6479(); else return animal.method_6479(); }
    /**
     * Returns null whenever no server entity is found, which makes the callers above fall back to
     * their client-only wording.
     */
    private static Integer getServerAge(class_1429 animal) { class_1309 serverEntity = getServerEntity(animal); if (serverEntity instanceof class_1296) return ((class_1296) serverEntity).method_5618(); else return null; }
}
