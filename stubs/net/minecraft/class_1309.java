// Stand-in for Minecraft's LivingEntity (class_1309): health, armor, held item and attributes.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public float health, maxHealth;
    public int armor;
    public class_1799 mainHand = new class_1799(class_1802.field_8162);
    public final Map<class_1320, Double> attributes = new HashMap<>();

    public class_1309(class_1299<?> type, class_1937 world, float maxHealth) { super(type, world); this.health = this.maxHealth = maxHealth; }

    public float method_6032() { return health; }

    public float method_6063() { return maxHealth; }

    public int method_6096() { return armor; }

    public class_1799 method_6047() { return mainHand; }

    public double method_26825(class_1320 attribute) { return attributes.getOrDefault(attribute, attribute.defaultValue()); }

    public boolean method_6109() { return false; }

    @Override public boolean method_5805() { return health > 0; }

    /** damage: asks ALLOW_DAMAGE first, as Fabric API hooks it into the server's damage, then takes the health. */
    public boolean method_5643(class_1282 source, float amount) {
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        // Unlike Minecraft, armor and invulnerability are ignored; the whole amount comes off.
        health = Math.max(0, health - amount);
        return true;
    }
}
