// Stand-in for Forge.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;
        private final BlockState placed;

        /**
         * Builds the placed block from an item name, where Forge's takes a block snapshot.
         */
        public EntityPlaceEvent(Entity entity, String placingItem) { this.entity = entity; placed = new BlockState(new Block(placingItem)); }

        public Level getLevel() { return entity.m_9236_(); }
        public Entity getEntity() { return entity; }
        public BlockState getPlacedBlock() { return placed; }
    }
}
