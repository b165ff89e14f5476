// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public record Block(String m_5456_) {}
