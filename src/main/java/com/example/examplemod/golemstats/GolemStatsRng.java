/*
 * Draws a rarity tier by weighted chance and fills a golem's stat object with random values drawn
 * from config ranges for that tier. rollRarity and rollStatsForTier are separate calls: the caller
 * picks a tier, passes it in to get the stats, and must record the tier and initialized flag
 * itself, since neither method sets them. Every random value goes through uniform, which tolerates
 * config bounds entered in reverse.
 */
package com.example.examplemod.golemstats;

import com.example.examplemod.ModConfig;

import net.minecraft.util.RandomSource;

/**
 * Helpers to roll a rarity tier and per-tier stat multipliers.
 */
public final class GolemStatsRng {
    private GolemStatsRng() {
    }

    /**
     * Picks a tier with chance proportional to its config weight by walking the tiers in
     * declaration order and subtracting each weight from a scaled draw. For example, with weights
     * 10, 50 and 25 (total 85) and a scaled roll of 55: 55 − 10 = 45, then 45 − 50 = −5 < 0, so
     * the second tier wins. Weights are read fresh from config on each call.
     */
    public static RarityTier rollRarity(RandomSource random) {
        double totalWeight = 0.0;
        for (RarityTier tier : RarityTier.values()) {
            totalWeight += tier.getWeight();
        }

        // The draw is scaled by the summed weight so that each tier's slice of the total is its
        // weight.
        double roll = random.m_188500_() * totalWeight;
        for (RarityTier tier : RarityTier.values()) {
            roll -= tier.getWeight();
            if (roll < 0.0) {
                return tier;
            }
        }

        // Reached only when the roll never goes below zero. For example, if all weights are zero,
        // the total and roll are 0 and 0 − 0 is never negative, so COMMON is returned.
        return RarityTier.COMMON;
    }

    /**
     * Linear interpolation from the draw between the two bounds. Equal bounds always return that
     * value.
     */
    public static double uniform(RandomSource random, double minInclusive, double maxInclusive) {
        // Swaps reversed config bounds, so a min of 1.5 and a max of 1.2 still give values between
        // 1.2 and 1.5 instead of a reversed range.
        if (maxInclusive < minInclusive) {
            double tmp = minInclusive;
            minInclusive = maxInclusive;
            maxInclusive = tmp;
        }
        return minInclusive + (maxInclusive - minInclusive) * random.m_188500_();
    }

    /**
     * Sets health, damage and speed multipliers plus absorption from tier-specific ranges, and
     * regen to a fixed per-tier value. Follow range and armor then use ranges shared by all tiers.
     * A null tier throws from the switch. Each uniform call consumes one draw, so reordering these
     * calls changes results from a seeded source.
     */
    public static void rollStatsForTier(RandomSource random, RarityTier tier, IGolemStats stats) {
        switch (tier) {
            case BROKEN -> {
                stats.setMaxHealthMultiplier(uniform(random, ModConfig.BROKEN_HEALTH_MIN.get(), ModConfig.BROKEN_HEALTH_MAX.get()));
                stats.setAttackDamageMultiplier(uniform(random, ModConfig.BROKEN_DAMAGE_MIN.get(), ModConfig.BROKEN_DAMAGE_MAX.get()));
                stats.setMovementSpeedMultiplier(uniform(random, ModConfig.BROKEN_SPEED_MIN.get(), ModConfig.BROKEN_SPEED_MAX.get()));
                // Regen is not rolled: every golem of a tier gets exactly the configured value.
                stats.setRegenHpPerSecond(ModConfig.BROKEN_REGEN.get());
                stats.setAbsorptionAmount(uniform(random, ModConfig.BROKEN_ABSORPTION_MIN.get(), ModConfig.BROKEN_ABSORPTION_MAX.get()));
            }
            case COMMON -> {
                stats.setMaxHealthMultiplier(uniform(random, ModConfig.COMMON_HEALTH_MIN.get(), ModConfig.COMMON_HEALTH_MAX.get()));
                stats.setAttackDamageMultiplier(uniform(random, ModConfig.COMMON_DAMAGE_MIN.get(), ModConfig.COMMON_DAMAGE_MAX.get()));
                stats.setMovementSpeedMultiplier(uniform(random, ModConfig.COMMON_SPEED_MIN.get(), ModConfig.COMMON_SPEED_MAX.get()));
                stats.setRegenHpPerSecond(ModConfig.COMMON_REGEN.get());
                stats.setAbsorptionAmount(uniform(random, ModConfig.COMMON_ABSORPTION_MIN.get(), ModConfig.COMMON_ABSORPTION_MAX.get()));
            }
            case UNCOMMON -> {
                stats.setMaxHealthMultiplier(uniform(random, ModConfig.UNCOMMON_HEALTH_MIN.get(), ModConfig.UNCOMMON_HEALTH_MAX.get()));
                stats.setAttackDamageMultiplier(uniform(random, ModConfig.UNCOMMON_DAMAGE_MIN.get(), ModConfig.UNCOMMON_DAMAGE_MAX.get()));
                stats.setMovementSpeedMultiplier(uniform(random, ModConfig.UNCOMMON_SPEED_MIN.get(), ModConfig.UNCOMMON_SPEED_MAX.get()));
                stats.setRegenHpPerSecond(ModConfig.UNCOMMON_REGEN.get());
                stats.setAbsorptionAmount(uniform(random, ModConfig.UNCOMMON_ABSORPTION_MIN.get(), ModConfig.UNCOMMON_ABSORPTION_MAX.get()));
            }
            case RARE -> {
                stats.setMaxHealthMultiplier(uniform(random, ModConfig.RARE_HEALTH_MIN.get(), ModConfig.RARE_HEALTH_MAX.get()));
                stats.setAttackDamageMultiplier(uniform(random, ModConfig.RARE_DAMAGE_MIN.get(), ModConfig.RARE_DAMAGE_MAX.get()));
                stats.setMovementSpeedMultiplier(uniform(random, ModConfig.RARE_SPEED_MIN.get(), ModConfig.RARE_SPEED_MAX.get()));
                stats.setRegenHpPerSecond(ModConfig.RARE_REGEN.get());
                stats.setAbsorptionAmount(uniform(random, ModConfig.RARE_ABSORPTION_MIN.get(), ModConfig.RARE_ABSORPTION_MAX.get()));
            }
            case EPIC -> {
                stats.setMaxHealthMultiplier(uniform(random, ModConfig.EPIC_HEALTH_MIN.get(), ModConfig.EPIC_HEALTH_MAX.get()));
                stats.setAttackDamageMultiplier(uniform(random, ModConfig.EPIC_DAMAGE_MIN.get(), ModConfig.EPIC_DAMAGE_MAX.get()));
                stats.setMovementSpeedMultiplier(uniform(random, ModConfig.EPIC_SPEED_MIN.get(), ModConfig.EPIC_SPEED_MAX.get()));
                stats.setRegenHpPerSecond(ModConfig.EPIC_REGEN.get());
                stats.setAbsorptionAmount(uniform(random, ModConfig.EPIC_ABSORPTION_MIN.get(), ModConfig.EPIC_ABSORPTION_MAX.get()));
            }
            case LEGENDARY -> {
                stats.setMaxHealthMultiplier(uniform(random, ModConfig.LEGENDARY_HEALTH_MIN.get(), ModConfig.LEGENDARY_HEALTH_MAX.get()));
                stats.setAttackDamageMultiplier(uniform(random, ModConfig.LEGENDARY_DAMAGE_MIN.get(), ModConfig.LEGENDARY_DAMAGE_MAX.get()));
                stats.setMovementSpeedMultiplier(uniform(random, ModConfig.LEGENDARY_SPEED_MIN.get(), ModConfig.LEGENDARY_SPEED_MAX.get()));
                stats.setRegenHpPerSecond(ModConfig.LEGENDARY_REGEN.get());
                stats.setAbsorptionAmount(uniform(random, ModConfig.LEGENDARY_ABSORPTION_MIN.get(), ModConfig.LEGENDARY_ABSORPTION_MAX.get()));
            }
        }

        // Applied after the switch, so these two stats are rolled the same way whatever the tier.
        stats.setFollowRangeBlocks(uniform(random, ModConfig.FOLLOW_RANGE_MIN.get(), ModConfig.FOLLOW_RANGE_MAX.get()));
        stats.setArmorBonus(uniform(random, ModConfig.ARMOR_MIN.get(), ModConfig.ARMOR_MAX.get()));
    }
}
