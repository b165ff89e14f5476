/*
 * Mod entry point: Forge constructs it through @Mod, and the constructor registers the common
 * config spec that the skull event handlers read.
 */
package com.obdato.authenticplayerskulls;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(AuthenticPlayerSkulls.MOD_ID)
public class AuthenticPlayerSkulls {
    /**
     * The event subscriber's modid also uses this value, so both stay in step when it changes.
     */
    public static final String MOD_ID = "authenticplayerskulls";
    public static final Logger LOGGER = LogManager.getLogger();

    public AuthenticPlayerSkulls() {
        // Register common configuration
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, 
                com.obdato.authenticplayerskulls.config.ModConfig.SPEC);
        
        LOGGER.info("Authentic Player Skulls initialized successfully!");
    }
}
