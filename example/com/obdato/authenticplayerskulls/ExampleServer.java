// Does the host's part: loads the mod, posts five events and prints each result.
package com.obdato.authenticplayerskulls;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import com.obdato.authenticplayerskulls.events.SkullEventHandler;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import org.apache.logging.log4j.core.config.Configurator;

/**
 * Its player and die helpers are reused by the tests, so changes to them alter what every test
 * checks.
 */
public class ExampleServer {
    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(org.apache.logging.log4j.Level.INFO);
        // An empty path makes the working directory the game directory, so the config file is read
        // and rewritten under ./config.
        EventBus bus = ModLoadingContext.load(Path.of(""), AuthenticPlayerSkulls.class, SkullEventHandler.class);
        Level level = new ServerLevel(new MinecraftServer(Path.of("world")));
        Player victim = player(level, "Steve", true);
        // The head records this level, and a right-click on it later pays EXP based on it.
        victim.f_36078_ = 12;
        Player killer = player(level, "Alex", false);

        ItemStack head = die(bus, victim, killer);
        // Chat stays empty because broadcastDeathHead defaults to false.
        System.out.println("1. dropped " + head.m_41783_() + ", sounds " + level.sounds + ", particles " + level.particles + ", chat " + level.m_7654_().m_6846_().chat());
        // With no textures property and no killer, the fall death still drops something, but it is
        // a skeleton skull.
        ItemStack skull = die(bus, player(level, "Noskin", false), null);
        System.out.println("2. dropped " + skull.m_41720_());
        // The second click is refused because the first one marks the same stack as claimed.
        bus.post(new PlayerInteractEvent.RightClickItem(killer, head));
        bus.post(new PlayerInteractEvent.RightClickItem(killer, head));
        System.out.println("3. EXP given " + killer.expReceived + ", messages " + killer.messages);
        // The place check looks at the stack in hand, so the skull must be held.
        killer.mainHand = skull;
        System.out.println("4. placing the skeleton skull canceled: " + bus.post(new BlockEvent.EntityPlaceEvent(killer, skull.m_41720_())));
        System.out.println("5. head in the anvil canceled: " + bus.post(new AnvilUpdateEvent(head, "")));
    }

    static Player player(Level level, String name, boolean skin) {
        Player player = new Player(level, new GameProfile(UUID.randomUUID(), name));
        if (skin) player.m_36316_().getProperties().put("textures", List.of(new Property("textures", "skin")));
        return player;
    }

    /**
     * Returns the first entity this death added, or the shared empty stack, which callers compare
     * by identity.
     */
    static ItemStack die(EventBus bus, Player victim, Player killer) throws ReflectiveOperationException {
        List<?> entities = victim.m_9236_().entities;
        int before = entities.size();
        // A killer makes the source id player, otherwise fall, and the lore shows this id as the
        // cause.
        bus.post(new LivingDeathEvent(victim, new DamageSource(killer == null ? "fall" : "player", killer)));
        return entities.size() > before ? ((ItemEntity) entities.get(before)).stack : ItemStack.f_41583_;
    }
}
