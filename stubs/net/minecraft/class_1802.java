// Stand-in for Minecraft's Items (class_1802): the items the mod names, registered in the item registry.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", "Air", null);
    public static final class_1792 field_8479 = register("sugar", "Sugar", null);
    public static final class_1792 field_8861 = register("wheat", "Wheat", null);
    public static final class_1792 field_8279 = register("apple", "Apple", new class_4174(4, 0.3f));
    public static final class_1792 field_8071 = register("golden_carrot", "Golden Carrot", new class_4174(6, 1.2f));
    public static final class_1792 field_8463 = register("golden_apple", "Golden Apple", new class_4174(4, 1.2f));
    public static final class_1792 field_8367 = register("enchanted_golden_apple", "Enchanted Golden Apple", new class_4174(4, 1.2f));
    public static final class_1792 field_17528 = register("hay_block", "Hay Bale", null);
    public static final class_1792 field_8606 = register("bone", "Bone", null);
    public static final class_1792 field_8360 = register("written_book", "Written Book", null);

    /** Called from the registries so that every item above is registered before anyone looks. */
    static void bootstrap() {
    }

    private static class_1792 register(String id, String name, class_4174 food) {
        return class_7923.field_41178.register("minecraft:" + id, new class_1792(name, food));
    }
}
