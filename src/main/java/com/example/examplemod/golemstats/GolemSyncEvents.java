/*
 * Server-side Forge event handlers that push an iron golem's stat tag to a single player. Sync
 * happens when the player starts tracking the golem, and again on a main-hand click, which also
 * asks the client to open the stats screen.
 */
package com.example.examplemod.golemstats;

import com.example.examplemod.network.ModNetworking;
import com.example.examplemod.network.OpenGolemStatsScreenS2C;
import com.example.examplemod.network.SyncGolemStatsS2C;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * Registered on the Forge game event bus under the "iron_rng" mod id, so both static handlers run
 * without manual registration.
 */
@Mod.EventBusSubscriber(modid = "iron_rng", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class GolemSyncEvents {
    private GolemSyncEvents() {
    }

    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (!(event.getTarget() instanceof IronGolem golem)) {
            return;
        }

        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) {
            return;
        }

        // PacketDistributor.PLAYER needs a ServerPlayer target, so other Player kinds are skipped.
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).ifPresent(cap -> {
            CompoundTag tag = GolemStatsStorage.writeNbt(cap);
            ModNetworking.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new SyncGolemStatsS2C(golem.m_19879_(), tag)
            );
        });
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof IronGolem golem)) {
            return;
        }

        // The interact event can fire once per hand; skipping the off hand keeps one click from
        // sending both packets twice.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        Player player = event.getEntity();
        if (player.m_9236_().m_5776_()) {
            return;
        }

        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        // Avoid conflicting with common item interactions on iron golems.
        ItemStack held = event.getItemStack();
        if (!held.m_41619_()) {
            if (held.m_41720_() instanceof BucketItem) {
                return;
            }
            // Let this item's own interaction with the golem go through.
            if (held.m_150930_(Items.f_42655_)) {
                return;
            }
        }

        golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).ifPresent(cap -> {
            CompoundTag tag = GolemStatsStorage.writeNbt(cap);

            // The sync packet goes first so the client already holds fresh stats when the
            // open-screen packet, which carries only the entity id, arrives.
            ModNetworking.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new SyncGolemStatsS2C(golem.m_19879_(), tag)
            );

            ModNetworking.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new OpenGolemStatsScreenS2C(golem.m_19879_())
            );
        });

        // Cancel so no further interaction runs for this click.
        event.setCanceled(true);
    }
}
