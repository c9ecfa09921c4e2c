// Stand-in for Forge's NetworkRegistry: builds a channel that both sides accept.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static class ChannelBuilder {
        private Supplier<String> version;
        private Predicate<String> clientAccepted;
        private Predicate<String> serverAccepted;

        public static ChannelBuilder named(ResourceLocation name) {
            // Ignores the name, which Forge registers the channel under.
            return new ChannelBuilder();
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) {
            this.version = version;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) {
            this.clientAccepted = accepted;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) {
            this.serverAccepted = accepted;
            return this;
        }

        /** Client and server run the same code here, so each must accept the version it sends. */
        public SimpleChannel simpleChannel() {
            // Tests both predicates when built, unlike Forge, which checks them during the
            // connection handshake.
            if (!clientAccepted.test(version.get()) || !serverAccepted.test(version.get())) {
                throw new IllegalStateException("Channel version " + version.get() + " refused");
            }
            return new SimpleChannel();
        }
    }
}
