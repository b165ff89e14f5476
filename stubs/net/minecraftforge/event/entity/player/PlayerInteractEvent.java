// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    public static class RightClickItem extends PlayerInteractEvent {
        private final Player player;
        private final ItemStack stack;

        /**
         * Takes the stack directly; Forge's takes a hand and reads its item.
         */
        public RightClickItem(Player player, ItemStack stack) { this.player = player; this.stack = stack; }

        public Player getEntity() { return player; }
        public Level getLevel() { return player.m_9236_(); }
        public ItemStack getItemStack() { return stack; }
    }
}
