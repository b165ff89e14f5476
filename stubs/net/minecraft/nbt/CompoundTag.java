// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Holds plain Java values, not NBT tags as Minecraft's does.
 */
public class CompoundTag extends HashMap<String, Object> {
    public void m_128365_(String key, Object tag) { put(key, tag); }
    public void m_128379_(String key, boolean value) { put(key, value); }
    public void m_128359_(String key, String value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
    public boolean m_128471_(String key) { return get(key) instanceof Boolean b && b; }
    public int m_128451_(String key) { return get(key) instanceof Integer i ? i : 0; }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
}
