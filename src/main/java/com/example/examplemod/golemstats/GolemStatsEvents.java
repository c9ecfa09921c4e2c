/*
 * Wires the golem stats capability into the game. The capability type is registered on the mod
 * bus, and a fresh provider is attached to every iron golem. When m_5776_() is false, each golem
 * joining a level gets its stats rolled once, its absorption granted once, its attributes applied
 * and its name colored. Because the initialized and absorptionApplied flags live in the
 * capability, a saved golem keeps its roll instead of rerolling.
 */
package com.example.examplemod.golemstats;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iron_rng", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class GolemStatsEvents {
    private GolemStatsEvents() {
    }

    /**
     * RegisterCapabilitiesEvent is posted on the mod bus, so its listener needs a MOD-bus subscriber.
     */
    @Mod.EventBusSubscriber(modid = "iron_rng", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class ModBusEvents {
        @SubscribeEvent
        public static void onRegisterCapabilities(RegisterCapabilitiesEvent event) {
            event.register(IGolemStats.class);
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (!(event.getObject() instanceof IronGolem)) {
            return;
        }
        event.addCapability(GolemStatsProvider.ID, new GolemStatsProvider());
    }

    /**
     * LOW priority lets listeners at normal priority for the same event run first.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof IronGolem golem)) {
            return;
        }

        if (event.getLevel().m_5776_()) {
            return;
        }

        // Initialize once (stable across unload/reload because capability stores persistence).
        golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).ifPresent(cap -> {
            if (!cap.isInitialized()) {
                RandomSource random = golem.m_217043_();
                // The tier is rolled first and then decides which stat values are rolled into cap,
                // both drawn from the golem's own random source.
                RarityTier tier = GolemStatsRng.rollRarity(random);
                cap.setRarityTier(tier);
                GolemStatsRng.rollStatsForTier(random, tier, cap);
                cap.setInitialized(true);
            }

            // Apply absorption once; do not stack.
            if (!cap.isAbsorptionApplied() && cap.getAbsorptionAmount() > 0.0D) {
                golem.m_7911_((float) cap.getAbsorptionAmount());
                cap.setAbsorptionApplied(true);
            }

            // Runs on every join, not only the first, because the applier's remove-then-add keeps
            // repeated calls from stacking modifiers.
            GolemAttributeApplier.apply(golem, cap);
            GolemServerTickEvents.applyNameColorIfNeeded(golem, cap.getRarityTier());
        });
    }
}
