/*
 * Client-only Forge-bus listener that runs at the end of each client tick and walks every entity
 * from m_104735_(). Iron golems whose stats capability reports a RARE, EPIC or LEGENDARY tier get
 * a particle at a random offset around their body. Each qualifying golem has about a quarter
 * chance per tick to emit one particle, and the particle type and upward drift depend on the tier.
 */
package com.example.examplemod.client;

import com.example.examplemod.golemstats.GolemStatsProvider;
import com.example.examplemod.golemstats.RarityTier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iron_rng", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class GolemClientEffects {
    private GolemClientEffects() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases, so filtering to END keeps the effect to
        // one pass per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) {
            return;
        }

        for (Entity entity : mc.f_91073_.m_104735_()) {
            if (!(entity instanceof IronGolem golem)) {
                continue;
            }

            golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).ifPresent(cap -> {
                RarityTier tier = cap.getRarityTier();
                if (tier != RarityTier.RARE && tier != RarityTier.EPIC && tier != RarityTier.LEGENDARY) {
                    return;
                }

                RandomSource random = mc.f_91073_.f_46441_;
                // The draw must be at most 0.25, which for a uniform draw in [0,1) leaves roughly
                // one tick in four per golem.
                if (random.m_188501_() > 0.25f) {
                    return;
                }

                // For draws in [0,1), x and z span ±0.6 around the golem (draw minus 0.5, times
                // 1.2) and y spans 0 to 1.8 upward. For example, draws of 0.9, 0.5 and 0.1 give an
                // offset of (0.48, 0.9, -0.48).
                double dx = (random.m_188500_() - 0.5D) * 1.2D;
                double dy = random.m_188500_() * 1.8D;
                double dz = (random.m_188500_() - 0.5D) * 1.2D;

                // RARE drifts upward at 0.02 against 0.01 for the others. The final branch can
                // only be LEGENDARY because the earlier filter already dropped every other tier.
                if (tier == RarityTier.RARE) {
                    mc.f_91073_.m_7106_(ParticleTypes.f_123748_, golem.m_20185_() + dx, golem.m_20186_() + dy, golem.m_20189_() + dz, 0.0D, 0.02D, 0.0D);
                } else if (tier == RarityTier.EPIC) {
                    mc.f_91073_.m_7106_(ParticleTypes.f_123809_, golem.m_20185_() + dx, golem.m_20186_() + dy, golem.m_20189_() + dz, 0.0D, 0.01D, 0.0D);
                } else {
                    mc.f_91073_.m_7106_(ParticleTypes.f_123810_, golem.m_20185_() + dx, golem.m_20186_() + dy, golem.m_20189_() + dz, 0.0D, 0.01D, 0.0D);
                }
            });
        }
    }
}
