// Stand-in for Minecraft's EntityType (class_1299): the type's name and size.
package net.minecraft;

public record class_1299<T extends class_1297>(String name, float width, float height) {
}
