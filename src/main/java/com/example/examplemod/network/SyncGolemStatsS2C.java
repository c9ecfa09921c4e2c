/*
 * Carries an entity id and a stats tag from server to client. encode writes the id and then the
 * tag, decode reads them back in that same order, and handle queues the client update on the main
 * thread.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class SyncGolemStatsS2C {
    private final int entityId;
    private final CompoundTag statsNbt;

    public SyncGolemStatsS2C(int entityId, CompoundTag statsNbt) {
        this.entityId = entityId;
        this.statsNbt = statsNbt;
    }

    public static void encode(SyncGolemStatsS2C msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.m_130079_(msg.statsNbt);
    }

    public static SyncGolemStatsS2C decode(FriendlyByteBuf buf) {
        int id = buf.m_130242_();
        CompoundTag tag = buf.m_130260_();
        // A null tag becomes an empty one, so the client handler never receives null stats.
        return new SyncGolemStatsS2C(id, tag == null ? new CompoundTag() : tag);
    }

    public static void handle(SyncGolemStatsS2C msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // DistExecutor runs the inner lambda only on the client dist, so ClientPacketHandlers is
        // not touched on a dedicated server. The doubled supplier delays that class reference
        // until the dist check passes.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientPacketHandlers.applyGolemStatsSync(msg.entityId, msg.statsNbt)
        ));
        // The message is marked handled at once, even though the update runs later on the main
        // thread.
        ctx.setPacketHandled(true);
    }
}
