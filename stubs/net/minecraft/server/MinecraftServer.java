// Stand-in for Minecraft.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelResource;

public class MinecraftServer {
    public static class PlayerList {
        public final List<Component> chat = new ArrayList<>();

        public void m_240416_(Component message, boolean actionBar) { chat.add(message); }
    }

    private final Path worldDir;
    private final PlayerList players = new PlayerList();

    public MinecraftServer(Path worldDir) { this.worldDir = worldDir; }

    public PlayerList m_6846_() { return players; }
    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.id()); }
}
