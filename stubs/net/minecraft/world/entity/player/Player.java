// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final GameProfile profile;
    public int f_36078_;
    public int expReceived;
    public final List<Component> messages = new ArrayList<>();
    public ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;

    public Player(Level level, GameProfile profile) { super(level, 0, 0, 0); this.profile = profile; uuid = profile.id(); }

    public GameProfile m_36316_() { return profile; }
    public String m_6302_() { return profile.name(); }
    /**
     * Only adds to expReceived; Minecraft also raises level and progress.
     */
    public void m_6756_(int amount) { expReceived += amount; }
    /**
     * Records the message rather than showing it.
     */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
}
