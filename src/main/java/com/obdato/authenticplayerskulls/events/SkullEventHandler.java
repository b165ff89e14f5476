package com.obdato.authenticplayerskulls.events;

import com.obdato.authenticplayerskulls.AuthenticPlayerSkulls;
import com.obdato.authenticplayerskulls.config.ModConfig;
import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so every handler here must stay static.
 */
@Mod.EventBusSubscriber(modid = AuthenticPlayerSkulls.MOD_ID)
public class SkullEventHandler {

    /**
     * These keys are written on the skull's item tag at death and read back by the click, place
     * and anvil handlers; renaming one strands skulls already dropped.
     */
    public static final String AUTHENTIC_TAG = "IsAuthenticPlayerSkull";
    public static final String ORIGINAL_OWNER_TAG = "OriginalOwner";
    public static final String REWARD_CLAIMED_TAG = "RewardClaimed";
    public static final String VICTIM_EXP_TAG = "VictimExpLevel";

    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        // Skip client side
        if (event.getEntity().m_9236_().m_5776_()) return;
        
        // We only care about real Players dying
        if (!(event.getEntity() instanceof Player victim)) return;
        // The checks below run cheapest first; the drop roll runs before the PvP check, so a
        // non-PvP death still draws a random number.
        Level level = victim.m_9236_();

        // Condition checks
        // 1. Is blacklisted? Skip.
        if (ModConfig.BLACKLISTED_PLAYERS.get().contains(victim.m_6302_())) {
            return;
        }

        // 2. Check KeepInventory GameRule
        boolean keepInv = level.m_46469_().m_46207_(GameRules.f_46133_);
        if (keepInv && !ModConfig.IGNORE_KEEP_INVENTORY.get()) {
            return;
        }

        // 3. Drop Chance Check (Probability)
        if (level.f_46441_.m_188500_() > ModConfig.DROP_CHANCE.get()) {
            return;
        }

        // 4. PvP Only Check
        boolean isKilledByPlayer = event.getSource().m_7639_() instanceof Player;
        if (ModConfig.PVP_ONLY.get() && !isKilledByPlayer) {
            return;
        }

        // Get the player's actual Game Profile
        GameProfile profile = victim.m_36316_();
        
        // 5. Valid Skin/Skin Changer check: Verify if player has an actual skin
        boolean hasSkin = hasValidSkinOrSkinChanger(profile, victim);
        
        ItemStack skullStack;
        // Without skin data the drop falls back to a skeleton skull, which is the only kind
        // onBlockPlace stops from being placed.
        if (hasSkin) {
            skullStack = new ItemStack(Items.f_42680_);
            CompoundTag nbt = skullStack.m_41784_();
            // Save player's profile to skull
            CompoundTag ownerNbt = new CompoundTag();
            NbtUtils.m_129230_(ownerNbt, profile);
            nbt.m_128365_("SkullOwner", ownerNbt);
        } else {
            skullStack = new ItemStack(Items.f_42678_);
        }

        // 6. Set custom name on the skull item
        skullStack.m_41714_(Component.m_237113_("§e" + victim.m_6302_() + "'s Skull"));

        // 7. Add Custom NBT Tags (Freeze Anvils, track owners and exp level)
        CompoundTag tag = skullStack.m_41784_();
        tag.m_128379_(AUTHENTIC_TAG, true);
        tag.m_128359_(ORIGINAL_OWNER_TAG, victim.m_6302_());
        // The victim's level at death; at claim time it becomes max(5, level * 10), so level 0
        // gives 5 and level 12 gives 120.
        tag.m_128405_(VICTIM_EXP_TAG, victim.f_36078_);
        tag.m_128379_(REWARD_CLAIMED_TAG, false);

        // 8. Setup tooltip lore (Death Cause, Timestamp)
        if (ModConfig.SHOW_SKULL_LORE.get()) {
            ListTag loreList = new ListTag();
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
            String dateStr = dtf.format(LocalDateTime.now());
            
            loreList.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_("§7Date: §f" + dateStr))));
            
            // The cast is sound only because isKilledByPlayer checked the same source entity
            // above.
            String causeText = isKilledByPlayer ? 
                    "§7Killed by: §c" + ((Player)event.getSource().m_7639_()).m_6302_() : 
                    "§7Cause: §c" + event.getSource().m_19385_();
            loreList.add(StringTag.m_129297_(Component.Serializer.m_130703_(Component.m_237113_(causeText))));
            
            // Set Lore
            CompoundTag displayNBT = tag.m_128469_("display");
            displayNBT.m_128365_("Lore", loreList);
            tag.m_128365_("display", displayNBT);
        }

        // 9. Spawn the skull item at victim's death coordinate
        ItemEntity itemEntity = new ItemEntity(level, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), skullStack);
        level.m_7967_(itemEntity);

        // 10. Feature: Play sounds and particles
        if (ModConfig.PLAY_SKELETON_SOUND.get()) {
            level.m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
        
        if (ModConfig.SPAWN_DEATH_PARTICLES.get()) {
            // Twenty particles are placed one block above the death point with a slight upward
            // motion.
            for (int i = 0; i < 20; i++) {
                ((ServerLevel) level).m_8767_(ParticleTypes.f_123762_, victim.m_20185_(), victim.m_20186_() + 1.0, victim.m_20189_(), 0, 0.0, 0.05, 0.0, 1.0);
            }
        }

        // 11. Broadcast Death Message
        if (ModConfig.BROADCAST_DEATH_HEAD.get() && isKilledByPlayer) {
            Player killer = (Player)event.getSource().m_7639_();
            String deathMessage = "§e" + victim.m_6302_() + " §7was killed by §c" + killer.m_6302_();
            level.m_7654_().m_6846_().m_240416_(Component.m_237113_(deathMessage), false);
        }
    }

    @SubscribeEvent
    public static void onItemRightClick(PlayerInteractEvent.RightClickItem event) {
        Level level = event.getLevel();
        if (level.m_5776_()) return;

        ItemStack stack = event.getItemStack();
        Player clicker = event.getEntity();

        // Check if the item is our Authentic Player Skull
        if (stack.m_41782_() && stack.m_41783_().m_128471_(AUTHENTIC_TAG)) {
            CompoundTag tag = stack.m_41783_();
            
            // Claim EXP Rewards
            if (!tag.m_128471_(REWARD_CLAIMED_TAG)) {
                if (ModConfig.ENABLE_EXP_REWARD.get()) {
                    int victimLvl = tag.m_128451_(VICTIM_EXP_TAG);
                    // Examples: level 0 or a missing tag gives 5, level 3 gives 30.
                    int expAmount = Math.max(5, victimLvl * 10); // Give 5 exp min or level * 10
                    
                    // Directly give experience
                    clicker.m_6756_(expAmount);
                    
                    // Send success message
                    clicker.m_5661_(Component.m_237113_("§a[Skull Reward] You claimed §e" + expAmount + " EXP §afrom this skull!"), true);
                    
                    // Mark this skull reward as claimed
                    tag.m_128379_(REWARD_CLAIMED_TAG, true);
                    
                    // Play claim sound
                    level.m_6263_(null, clicker.m_20185_(), clicker.m_20186_(), clicker.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 0.7f, 1.2f);
                }
            } else {
                clicker.m_5661_(Component.m_237113_("§c[Skull] This skull's reward has already been claimed!"), true);
            }
        }
    }

    // Checks if player has Skin Changer aware valid skin profiles
    private static boolean hasValidSkinOrSkinChanger(GameProfile profile, Player player) {
        // A profile with textures wins; otherwise this looks for a non-empty file named by the
        // player's UUID in the world's skin_changer folder.
        if (profile == null) return false;
        
        // Check standard Minecraft Gameprofile
        Collection<Property> textures = profile.getProperties().get("textures");
        if (textures != null && !textures.isEmpty()) {
            return true;
        }

        // Feature check for Skin Changer mod by looking into the world save file
        try {
            Level level = player.m_9236_();
            File worldDir = level.m_7654_().m_129843_(LevelResource.f_78182_).toFile();
            File skinFile = new File(worldDir, "skin_changer/skins/" + player.m_20148_().toString());
            if (skinFile.exists() && skinFile.length() > 0) {
                return true;
            }
        } catch (Exception ignored) {
            // Fail silently
        }

        return false;
    }

    // Prevent players from placing our authentic skeleton skulls as blocks
    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().m_5776_()) return;
        
        // Block placing if the placed skull, from the main hand or else the off hand, is our skull
        ItemStack itemInHand = event.getEntity() instanceof Player player ? (player.m_21205_().m_41720_() == Items.f_42678_ ? player.m_21205_() : player.m_21206_()) : ItemStack.f_41583_;
        if (event.getPlacedBlock().m_60734_().m_5456_() == Items.f_42678_ && itemInHand.m_41720_() == Items.f_42678_ && itemInHand.m_41782_() && itemInHand.m_41783_().m_128471_(AUTHENTIC_TAG)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack leftItem = event.getLeft();
        String nameInput = event.getName();

        // Keep player heads and skeleton skulls from being renamed
        if (leftItem.m_41720_() == Items.f_42680_ || leftItem.m_41720_() == Items.f_42678_) {
            boolean isAuthentic = leftItem.m_41782_() && leftItem.m_41783_().m_128471_(AUTHENTIC_TAG);
            
            // Our custom skulls can't be used in the anvil at all
            if (isAuthentic) {
                event.setCanceled(true);
                return;
            }
            
            // Normal heads can't be given a custom name either
            if (nameInput != null && !nameInput.trim().isEmpty()) {
                event.setCanceled(true);
            }
        }
    }
}
