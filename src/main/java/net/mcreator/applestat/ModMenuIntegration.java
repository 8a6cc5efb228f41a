/*
 * Supplies Mod Menu with a factory that builds ApplestatConfigScreen for this mod.
 */
package net.mcreator.applestat;

import com.example.ApplestatConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // Each call builds a new screen and passes it the parent screen Mod Menu supplies.
        return parent -> new ApplestatConfigScreen(parent);
    }
}
