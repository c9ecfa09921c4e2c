/*
 * Contract for a golem's per-entity stats. GolemStatsRng fills the numeric values,
 * GolemStatsStorage copies every property to and from NBT, and the sync handlers read it through
 * the capability.
 */
package com.example.examplemod.golemstats;

public interface IGolemStats {
    /**
     * Not set by GolemStatsRng; callers track whether stats have been rolled.
     */
    boolean isInitialized();
    void setInitialized(boolean initialized);

    RarityTier getRarityTier();
    void setRarityTier(RarityTier tier);

    double getMaxHealthMultiplier();
    void setMaxHealthMultiplier(double multiplier);

    double getAttackDamageMultiplier();
    void setAttackDamageMultiplier(double multiplier);

    double getMovementSpeedMultiplier();
    void setMovementSpeedMultiplier(double multiplier);

    double getFollowRangeBlocks();
    void setFollowRangeBlocks(double blocks);

    double getArmorBonus();
    void setArmorBonus(double bonus);

    double getRegenHpPerSecond();
    void setRegenHpPerSecond(double hpPerSecond);

    double getAbsorptionAmount();
    void setAbsorptionAmount(double amount);

    /**
     * A flag stored apart from the absorption amount, so both survive a round trip through NBT.
     */
    boolean isAbsorptionApplied();
    void setAbsorptionApplied(boolean applied);
}
