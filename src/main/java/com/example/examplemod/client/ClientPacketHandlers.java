/*
 * Static client-side entry points that take an entity id and look it up through the f_91073_ field
 * of the Minecraft instance. One copies a stats tag into that golem's stats capability, and the
 * other opens GolemStatsScreen for the id. Both return quietly when f_91073_ is null or the id
 * resolves to nothing usable.
 */
package com.example.examplemod.client;

import com.example.examplemod.golemstats.GolemStatsProvider;
import com.example.examplemod.golemstats.GolemStatsStorage;
import com.example.examplemod.golemstats.IGolemStats;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;

public final class ClientPacketHandlers {
    private ClientPacketHandlers() {
    }

    /**
     * Only an iron golem that carries the capability is updated. Any other entity, or a golem
     * without the capability, leaves statsNbt unread.
     */
    public static void applyGolemStatsSync(int entityId, CompoundTag statsNbt) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            return;
        }
        if (!(mc.f_91073_.m_6815_(entityId) instanceof IronGolem golem)) {
            return;
        }

        golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).ifPresent(cap -> GolemStatsStorage.readNbt(cap, statsNbt));
    }

    public static void openGolemStatsScreen(int entityId) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) {
            return;
        }
        Entity entity = mc.f_91073_.m_6815_(entityId);
        if (entity == null) {
            return;
        }
        mc.m_91152_(new GolemStatsScreen(entityId));
    }
}
