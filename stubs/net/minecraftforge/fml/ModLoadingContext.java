// Stand-in for Forge's mod loading.
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();
    private Path gameDir;
    private String modId;

    public static ModLoadingContext get() { return CONTEXT; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        // Loads the file at once, where Forge only registers the spec and loads it later.
        spec.load(gameDir.resolve("config/" + modId + "-" + type.name().toLowerCase() + ".toml"));
    }

    public static EventBus load(Path gameDir, Class<?> modClass, Class<?>... subscribers) throws ReflectiveOperationException {
        CONTEXT.gameDir = gameDir;
        CONTEXT.modId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
        return new EventBus(subscribers);
    }
}
