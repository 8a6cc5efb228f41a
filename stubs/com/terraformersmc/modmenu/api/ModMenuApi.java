// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entry point that hands out a settings screen factory.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> null; }
}
