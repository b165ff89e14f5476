// Stand-in for Minecraft.
package net.minecraft.nbt;

import com.mojang.authlib.GameProfile;

public class NbtUtils {
    /**
     * Stores raw objects, where Minecraft writes NBT tags.
     */
    public static CompoundTag m_129230_(CompoundTag tag, GameProfile profile) {
        tag.put("Id", profile.id());
        tag.put("Name", profile.name());
        tag.put("Properties", profile.getProperties());
        return tag;
    }
}
