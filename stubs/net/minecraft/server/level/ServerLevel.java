// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) { super(server, false); }

    /**
     * Only counts particles, with zero counted as one, and sends nothing.
     */
    public void m_8767_(String particle, double x, double y, double z, int count, double... offsetsAndSpeed) { particles += Math.max(count, 1); }
}
