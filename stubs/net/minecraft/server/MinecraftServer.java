// Stand-in for Minecraft.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.LevelResource;

public record MinecraftServer(Path worldDir, MinecraftServer.PlayerList m_6846_) {
    public record PlayerList(List<Component> chat) {
        /**
         * Records the message in chat instead of sending it to players.
         */
        public void m_240416_(Component message, boolean actionBar) { chat.add(message); }
    }

    public MinecraftServer(Path worldDir) { this(worldDir, new PlayerList(new ArrayList<>())); }

    public Path m_129843_(LevelResource resource) { return worldDir.resolve(resource.id()); }
}
