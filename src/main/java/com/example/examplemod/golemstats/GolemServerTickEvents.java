/*
 * Per-tick handler for iron golems that skips when m_5776_() is true. On every 20th value of the
 * golem's tick counter, it re-applies the tier name color and heals by the rolled regen amount.
 * Golems whose stats are not yet initialized are skipped entirely.
 */
package com.example.examplemod.golemstats;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iron_rng", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class GolemServerTickEvents {
    private GolemServerTickEvents() {
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof IronGolem golem)) {
            return;
        }

        if (golem.m_9236_().m_5776_()) {
            return;
        }

        // Run capability work once every 20 ticks.
        if ((golem.f_19797_ % 20) != 0) {
            return;
        }

        golem.getCapability(GolemStatsProvider.GOLEM_STATS_CAPABILITY).ifPresent(cap -> {
            if (!cap.isInitialized()) {
                return;
            }

            applyNameColorIfNeeded(golem, cap.getRarityTier());

            double regen = cap.getRegenHpPerSecond();
            if (regen <= 0.0D) {
                return;
            }

            if (golem.m_21223_() >= golem.m_21233_()) {
                return;
            }

            golem.m_5634_((float) regen);
        });
    }

    /**
     * Public so the join handler can color the name right away instead of waiting for the 20-tick
     * cycle. Only golems with a custom name are touched. Once the color is set, the root style has
     * a color, so later calls return early and the name is not rebuilt again.
     */
    public static void applyNameColorIfNeeded(IronGolem golem, RarityTier tier) {
        if (!golem.m_8077_()) {
            return;
        }

        Component name = golem.m_7770_();
        if (name == null) {
            return;
        }

        // If the name already has an explicit color on its root style, don't override it.
        if (name.m_7383_().m_131135_() != null) {
            return;
        }

        ChatFormatting color = switch (tier) {
            case LEGENDARY -> ChatFormatting.GOLD;
            case EPIC -> ChatFormatting.DARK_PURPLE;
            case RARE -> ChatFormatting.BLUE;
            case UNCOMMON -> ChatFormatting.GREEN;
            case COMMON -> ChatFormatting.WHITE;
            case BROKEN -> ChatFormatting.GRAY;
        };

        // Copy the name's own content without style or siblings and apply the tier color.
        golem.m_6593_(name.m_6881_().m_130940_(color));
    }
}
