// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class AnvilUpdateEvent extends Event {
    private final ItemStack left;
    private final String name;

    public AnvilUpdateEvent(ItemStack left, String name) { this.left = left; this.name = name; }

    public ItemStack getLeft() { return left; }
    public String getName() { return name; }
}
