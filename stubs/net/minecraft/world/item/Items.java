// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Items {
    public static final String f_42680_ = "f_42680_";
    public static final String f_42678_ = "f_42678_";
}
