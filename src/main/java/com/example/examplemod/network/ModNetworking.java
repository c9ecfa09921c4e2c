/*
 * Sets up the mod's network channel and registers its two server-to-client messages on it. Each
 * side builds the channel with the same version string, and a peer whose reported version differs
 * is rejected. register must run before either message is sent.
 */
package com.example.examplemod.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both accept checks compare against PROTOCOL_VERSION by exact string equality, so changing it
     * makes older peers incompatible.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath("iron_rng", "main"))
            .networkProtocolVersion(() -> PROTOCOL_VERSION)
            .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
            .simpleChannel();

    private ModNetworking() {}

    public static void register() {
        // Message ids count up from 0 in registration order. Both sides must register in the same
        // order, or ids decode as the wrong message.
        int id = 0;

        CHANNEL.messageBuilder(SyncGolemStatsS2C.class, id++)
                .encoder(SyncGolemStatsS2C::encode)
                .decoder(SyncGolemStatsS2C::decode)
                .consumerMainThread(SyncGolemStatsS2C::handle)
                .add();

        CHANNEL.messageBuilder(OpenGolemStatsScreenS2C.class, id++)
                .encoder(OpenGolemStatsScreenS2C::encode)
                .decoder(OpenGolemStatsScreenS2C::decode)
                .consumerMainThread(OpenGolemStatsScreenS2C::handle)
                .add();
    }
}
