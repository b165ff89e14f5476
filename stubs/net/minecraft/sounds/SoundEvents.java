// Stand-in for Minecraft.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11668_ = "f_11668_";
    public static final String f_12275_ = "f_12275_";
}
