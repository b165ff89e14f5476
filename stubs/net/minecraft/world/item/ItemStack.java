// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final String item;
    private CompoundTag tag;

    public ItemStack(String item) { this.item = item; }

    /**
     * Gives null for the empty stack, where Minecraft gives air.
     */
    public String m_41720_() { return item; }
    public CompoundTag m_41783_() { return tag; }
    public boolean m_41782_() { return tag != null; }

    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }

    public void m_41714_(Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        display.put("Name", StringTag.m_129297_(Component.Serializer.m_130703_(name)));
        tag.put("display", display);
    }
}
