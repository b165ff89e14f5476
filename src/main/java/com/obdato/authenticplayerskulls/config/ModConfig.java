/*
 * Declares the mod's common settings as one Forge config section. The static block defines each
 * value on the shared BUILDER, pops the section, then builds SPEC, which the mod constructor
 * registers. The death and right-click handlers call get() on these values each time an event
 * fires.
 */
package com.obdato.authenticplayerskulls.config;

import java.util.Collections;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    // Main configs
    public static final ForgeConfigSpec.BooleanValue PVP_ONLY;
    public static final ForgeConfigSpec.DoubleValue DROP_CHANCE;
    public static final ForgeConfigSpec.BooleanValue BROADCAST_DEATH_HEAD;
    public static final ForgeConfigSpec.BooleanValue SHOW_SKULL_LORE;
    
    // Additional features
    public static final ForgeConfigSpec.BooleanValue ENABLE_EXP_REWARD;
    public static final ForgeConfigSpec.BooleanValue PLAY_SKELETON_SOUND;
    public static final ForgeConfigSpec.BooleanValue SPAWN_DEATH_PARTICLES;
    public static final ForgeConfigSpec.BooleanValue IGNORE_KEEP_INVENTORY;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLISTED_PLAYERS;

    static {
        // The pushed name becomes the section name in the config file, and every define below
        // falls inside it until pop().
        BUILDER.push("General Settings for Authentic Player Skulls");

        PVP_ONLY = BUILDER
                .comment("If true, skulls will only drop if killed by another player (PvP only).")
                .define("pvpOnly", false);

        // The death handler skips the drop when its random roll is greater than this value, so 0.5
        // passes a roll of 0.3 and skips a roll of 0.7.
        DROP_CHANCE = BUILDER
                .comment("Probability of skull dropping upon death (1.0 = 100%, 0.5 = 50%).")
                .defineInRange("dropChance", 1.0, 0.0, 1.0);

        BROADCAST_DEATH_HEAD = BUILDER
                .comment("Broadcast a message in chat when a player is slain by another player.")
                .define("broadcastDeathHead", false);

        SHOW_SKULL_LORE = BUILDER
                .comment("Show death cause, date, and time in the skull's tooltip lore.")
                .define("showSkullLore", true);

        // Extra configurations (features)
        ENABLE_EXP_REWARD = BUILDER
                .comment("Allow players to right-click a skull to claim EXP based on victim's level.")
                .define("enableExpReward", true);

        PLAY_SKELETON_SOUND = BUILDER
                .comment("Play skeleton death sound when a skull drops.")
                .define("playSkeletonSound", true);

        SPAWN_DEATH_PARTICLES = BUILDER
                .comment("Spawn death particles around the dropped skull.")
                .define("spawnDeathParticles", true);

        // This only matters while keepInventory is on; false makes the death handler skip the drop
        // in that case.
        IGNORE_KEEP_INVENTORY = BUILDER
                .comment("If true, skulls will drop even if keepInventory gamerule is enabled.")
                .define("ignoreKeepInventory", true);

        // The validator accepts only String entries. The handler checks them with List.contains,
        // so matching is exact and case-sensitive.
        BLACKLISTED_PLAYERS = BUILDER
                .comment("List of player usernames whose skulls will NEVER drop.")
                .defineList("blacklistedPlayers", Collections.emptyList(), obj -> obj instanceof String);

        BUILDER.pop();
        // This must run after pop() and after every define, because the built spec holds only the
        // values defined on BUILDER before this call.
        SPEC = BUILDER.build();
    }
}
