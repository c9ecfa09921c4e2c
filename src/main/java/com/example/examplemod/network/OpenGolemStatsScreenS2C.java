/*
 * Defines a server-to-client message that carries one entity id. encode writes the id as a
 * var-int, and decode reads it back. handle then queues the opening of the golem stats screen for
 * that id on the client's main thread.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.ClientPacketHandlers;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenGolemStatsScreenS2C {
    private final int entityId;

    public OpenGolemStatsScreenS2C(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(OpenGolemStatsScreenS2C msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
    }

    public static OpenGolemStatsScreenS2C decode(FriendlyByteBuf buf) {
        return new OpenGolemStatsScreenS2C(buf.m_130242_());
    }

    public static void handle(OpenGolemStatsScreenS2C msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // As in SyncGolemStatsS2C, the screen opens only on the client dist.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientPacketHandlers.openGolemStatsScreen(msg.entityId)
        ));
        // The message is marked handled right away, before the queued work runs, so the network
        // layer counts it as consumed.
        ctx.setPacketHandled(true);
    }
}
