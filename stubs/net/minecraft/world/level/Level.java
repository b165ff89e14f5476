// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class Level {
    public interface RandomSource { double m_188500_(); }

    private final MinecraftServer server;
    private final boolean client;
    private final GameRules rules = new GameRules();
    public final RandomSource f_46441_ = new Random()::nextDouble;
    public final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    public int particles;

    public Level(MinecraftServer server, boolean client) { this.server = server; this.client = client; }

    public boolean m_5776_() { return client; }
    public GameRules m_46469_() { return rules; }
    public MinecraftServer m_7654_() { return server; }
    /**
     * Just appends the entity.
     */
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    /**
     * Records only the sound name, ignoring position, volume and pitch.
     */
    public void m_6263_(Entity except, double x, double y, double z, String sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
