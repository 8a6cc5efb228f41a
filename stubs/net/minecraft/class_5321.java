// Stand-in for Minecraft's RegistryKey (class_5321): names a registry, a world or another registered thing.
package net.minecraft;

/**
 * Keys of different registries with one id are equal here, unlike Minecraft.
 */
public record class_5321<T>(class_2960 id) {
}
