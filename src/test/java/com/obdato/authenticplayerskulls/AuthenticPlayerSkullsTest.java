/*
 * Runs the mod through the stubbed game end to end and checks the config file, the drop rules, the
 * head's tag and lore, the EXP reward and the place and anvil vetoes. Each test calls start with
 * TOML lines, which reloads the mod and replaces the bus, level and killer. Calling start again
 * switches settings mid-test and leaves earlier objects tied to the old run. Deaths go through
 * ExampleServer.die, so a missing drop shows as identity with the shared empty stack.
 */
package com.obdato.authenticplayerskulls;

import static com.obdato.authenticplayerskulls.config.ModConfig.*;
import static com.obdato.authenticplayerskulls.events.SkullEventHandler.*;
import static org.junit.jupiter.api.Assertions.*;

import com.obdato.authenticplayerskulls.events.SkullEventHandler;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AuthenticPlayerSkullsTest {
    @TempDir
    Path dir;
    Path configFile;
    EventBus bus;
    Level level;
    Player killer;

    /**
     * Deleting the file first means a call without settings gets a freshly written default file
     * rather than the previous run's file; settings go under the mod's section header so that they
     * are read.
     */
    void start(String... settings) throws Exception {
        configFile = Files.createDirectories(dir.resolve("config")).resolve("authenticplayerskulls-common.toml");
        Files.deleteIfExists(configFile);
        if (settings.length > 0) Files.writeString(configFile, "[\"General Settings for Authentic Player Skulls\"]\n" + String.join("\n", settings));
        bus = ModLoadingContext.load(dir, AuthenticPlayerSkulls.class, SkullEventHandler.class);
        // A new server and level give empty entity, sound, particle and chat records for each run.
        level = new ServerLevel(new MinecraftServer(dir.resolve("world")));
        killer = player("Killer", false);
    }

    Player player(String name, boolean skin) {
        return ExampleServer.player(level, name, skin);
    }

    ItemStack die(Player victim, Player killer) throws Exception {
        return ExampleServer.die(bus, victim, killer);
    }

    boolean steveDrops(Player killer) throws Exception {
        return die(player("Steve", true), killer) != ItemStack.f_41583_;
    }

    @Test
    void configIsWrittenWithDefaultsAndCommentsAndInvalidValuesFallBack() throws Exception {
        start();
        String written = Files.readString(configFile);
        // Keys come out in definition order with their default values.
        assertEquals(List.of("pvpOnly = false", "dropChance = 1.0", "broadcastDeathHead = false", "showSkullLore = true",
                "enableExpReward = true", "playSkeletonSound = true", "spawnDeathParticles = true", "ignoreKeepInventory = true",
                "blacklistedPlayers = []"), written.lines().map(String::strip).filter(line -> line.matches("\\w+ = .*")).toList());
        assertEquals(9, written.lines().filter(line -> line.strip().startsWith("#")).count());

        // Each value fails its check and reverts to its default; 1.5 would give 1.0 whether reset
        // or clamped, so only the other two prove the reset.
        start("dropChance = 1.5", "pvpOnly = \"yes\"", "blacklistedPlayers = [\"Bob\", 3]");
        assertEquals(List.of(false, 1.0, List.of()), List.of(PVP_ONLY.get(), DROP_CHANCE.get(), BLACKLISTED_PLAYERS.get()));
    }

    @Test
    void pvpDeathDropsAuthenticHeadWithLoreSoundParticlesAndBroadcast() throws Exception {
        start("broadcastDeathHead = true");
        Player victim = player("Steve", true);
        victim.f_36078_ = 7;
        victim.y = 64;
        ItemStack head = die(victim, killer);
        var tag = head.m_41783_();
        assertEquals(List.of(64.0, Items.f_42680_, "Steve"), List.of(level.entities.get(0).y, head.m_41720_(), tag.m_128469_("SkullOwner").get("Name")));
        assertEquals(List.of(true, "Steve", 7, false), List.of(tag.get(AUTHENTIC_TAG), tag.get(ORIGINAL_OWNER_TAG), tag.get(VICTIM_EXP_TAG), tag.get(REWARD_CLAIMED_TAG)));
        // The name is JSON with HTML escaping off, which keeps the apostrophe literal instead of a
        // Unicode escape.
        assertTrue(tag.toString().contains("Name=StringTag[value={\"text\":\"§eSteve's Skull\"}]"));
        assertTrue(tag.toString().matches(".*§7Date: §f\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d.*§7Killed by: §cKiller.*"));
        assertEquals(List.of(SoundEvents.f_11668_), level.sounds);
        assertEquals(20, level.particles);
        assertEquals(List.of(Component.m_237113_("§eSteve §7was killed by §cKiller")), level.m_7654_().m_6846_().chat());
        // Defaults turn broadcasting off and the new server's chat starts empty, so the empty chat
        // shows that nothing was sent.
        start();
        die(player("Steve", true), killer);
        assertEquals(List.of(), level.m_7654_().m_6846_().chat());
    }

    @Test
    void blacklistKeepInventoryDropChancePvpOnlyAndClientSideStopTheDrop() throws Exception {
        start("blacklistedPlayers = [\"Steve\"]");
        assertFalse(steveDrops(killer));
        // Blacklist matching is case-sensitive, so a lowercase steve still drops a head.
        assertNotEquals(ItemStack.f_41583_, die(player("steve", true), killer));
        start("ignoreKeepInventory = false");
        // With this game rule on, the head drops only when ignoreKeepInventory is true, which is
        // its default.
        level.m_46469_().enabled.add(GameRules.f_46133_);
        assertFalse(steveDrops(killer));
        start();
        level.m_46469_().enabled.add(GameRules.f_46133_);
        assertTrue(steveDrops(killer));
        start("dropChance = 0.0");
        assertFalse(steveDrops(killer));
        start("pvpOnly = true");
        // No killer means the death is not PvP, so pvpOnly blocks the drop.
        assertFalse(steveDrops(null));
        start();
        // The replaced level is client-side, and player() builds Steve in it, so nothing drops.
        level = new Level(level.m_7654_(), true);
        assertFalse(steveDrops(killer));
    }

    @Test
    void skinDecidesTheSkullKindAndLoreFollowsItsSetting() throws Exception {
        start();
        Player changed = player("Changed", false);
        ItemStack skull = die(changed, null);
        assertEquals(Items.f_42678_, skull.m_41720_());
        assertTrue(skull.m_41783_().toString().contains("§7Cause: §cfall"));
        // A file named by the player's UUID under this folder counts as a skin, which turns the
        // next drop into a player head.
        Path skin = Files.createDirectories(dir.resolve("world/skin_changer/skins")).resolve(changed.m_20148_().toString());
        Files.writeString(skin, "png");
        assertEquals(Items.f_42680_, die(changed, null).m_41720_());
        start("showSkullLore = false");
        assertFalse(die(player("Steve", true), null).m_41783_().toString().contains("Lore"));
    }

    @Test
    void rightClickClaimsExpOnceAndOnlyWhenEnabled() throws Exception {
        start();
        Player victim = player("Steve", true);
        victim.f_36078_ = 3;
        ItemStack head = die(victim, killer);
        bus.post(new PlayerInteractEvent.RightClickItem(killer, head));
        bus.post(new PlayerInteractEvent.RightClickItem(killer, head));
        // Level 3 pays 30, and the second click is refused and pays nothing.
        assertEquals(30, killer.expReceived);
        assertEquals(List.of(Component.m_237113_("§a[Skull Reward] You claimed §e30 EXP §afrom this skull!"),
                Component.m_237113_("§c[Skull] This skull's reward has already been claimed!")), killer.messages);
        // A level-0 victim's head still pays 5, taking the total to 35.
        bus.post(new PlayerInteractEvent.RightClickItem(killer, die(player("Level0", true), killer)));
        assertEquals(35, killer.expReceived);

        start("enableExpReward = false");
        head = die(player("Steve", true), killer);
        bus.post(new PlayerInteractEvent.RightClickItem(killer, head));
        // start gave a new killer, so 0 means nothing was paid, and the head stays unclaimed.
        assertEquals(0, killer.expReceived);
        assertFalse(head.m_41783_().m_128471_(REWARD_CLAIMED_TAG));
    }

    @Test
    void onlyAnAuthenticSkeletonSkullCannotBePlacedFromEitherHand() throws Exception {
        start();
        killer.mainHand = die(player("Noskin", false), null);
        assertTrue(bus.post(new BlockEvent.EntityPlaceEvent(killer, Items.f_42678_)));
        killer.offHand = killer.mainHand;
        killer.mainHand = new ItemStack(Items.f_42678_);
        // A plain skull in the main hand allows placing even with an authentic one in the off
        // hand.
        assertFalse(bus.post(new BlockEvent.EntityPlaceEvent(killer, Items.f_42678_)));
        killer.mainHand = ItemStack.f_41583_;
        // With the main hand empty, the authentic skull in the off hand blocks placement.
        assertTrue(bus.post(new BlockEvent.EntityPlaceEvent(killer, Items.f_42678_)));
        assertFalse(bus.post(new BlockEvent.EntityPlaceEvent(killer, "stone")));
    }

    @Test
    void anvilRefusesAuthenticSkullsAndRenamingPlainHeads() throws Exception {
        start();
        assertTrue(bus.post(new AnvilUpdateEvent(die(player("Steve", true), killer), "")));
        ItemStack plain = new ItemStack(Items.f_42680_);
        // A blank name counts as no rename, so a plain head passes; a real name is refused.
        assertFalse(bus.post(new AnvilUpdateEvent(plain, " ")));
        assertTrue(bus.post(new AnvilUpdateEvent(plain, "Bob")));
    }
}
