// Stand-in for Minecraft's PassiveEntity (class_1296): below 0 the breeding age counts a baby up, above 0 a cooldown down.
package net.minecraft;

public class class_1296 extends class_1309 {
    public int breedingAge;

    public class_1296(class_1299<?> type, class_1937 world, float maxHealth) { super(type, world, maxHealth); }

    public int method_5618() { return breedingAge; }

    @Override public boolean method_6109() { return breedingAge < 0; }
}
