/*
 * Mod entry point: on initialization it logs a startup message and registers the damage-health,
 * first-join book and horse stat handlers, in that order.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ApplestatMod implements ModInitializer {

    public static final Logger LOGGER = LogManager.getLogger(ApplestatMod.class);
    public static final String MODID = "applestat";

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing ApplestatMod for Fabric 1.20.1");

        // Register event handlers
        EntityDamageHealthHandler.register();
        FirstJoinBookHandler.register();
        HorseStatHandler.register();
    }
}
