/*
 * Capability provider attached to each iron golem. It owns one GolemStats instance, hands it out
 * only for GOLEM_STATS_CAPABILITY, and saves or loads it through GolemStatsStorage. The single
 * LazyOptional is reused, so every lookup on a golem reaches the same stats object.
 */
package com.example.examplemod.golemstats;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

public class GolemStatsProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    /**
     * Key the provider is attached under, which also names the entry its saved data is stored in.
     */
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("iron_rng", "golem_stats");

    public static final Capability<IGolemStats> GOLEM_STATS_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    private final GolemStats stats = new GolemStats();
    private final LazyOptional<IGolemStats> optional = LazyOptional.of(() -> stats);

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == GOLEM_STATS_CAPABILITY) {
            // cast() only retypes the same optional; the identity check above guarantees T is
            // IGolemStats.
            return optional.cast();
        }
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        return GolemStatsStorage.writeNbt(stats);
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        GolemStatsStorage.readNbt(stats, nbt);
    }
}
