/*
 * Mutable holder behind the golem stats capability, with one field per rolled stat plus two flags.
 * The defaults describe an unrolled golem: COMMON tier, multipliers of 1.0, follow range 16, and
 * zero armor, regen and absorption. GolemAttributeApplier turns these multipliers and the armor
 * bonus into no modifiers. The rolling code fills the values while initialized is false, and the
 * provider saves and loads them.
 */
package com.example.examplemod.golemstats;

public class GolemStats implements IGolemStats {
    /**
     * Stays false until the join handler rolls stats. Once it is true, rolls are skipped and the
     * tick handler starts acting.
     */
    private boolean initialized;
    /**
     * Records that absorption was already granted so later joins of the same golem do not grant it
     * again. This only holds across reloads if the flag is saved with the stats.
     */
    private boolean absorptionApplied;

    private RarityTier rarityTier = RarityTier.COMMON;

    /**
     * Each multiplier is a factor on the attribute's final value, so 1.0 means unchanged.
     */
    private double maxHealthMultiplier = 1.0D;
    private double attackDamageMultiplier = 1.0D;
    private double movementSpeedMultiplier = 1.0D;
    /**
     * GolemAttributeApplier writes this directly as the follow-range base value rather than as a
     * modifier.
     */
    private double followRangeBlocks = 16.0D;
    private double armorBonus = 0.0D;
    private double regenHpPerSecond = 0.0D;
    private double absorptionAmount = 0.0D;

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public RarityTier getRarityTier() {
        return rarityTier;
    }

    @Override
    public void setRarityTier(RarityTier rarityTier) {
        this.rarityTier = rarityTier;
    }

    @Override
    public double getMaxHealthMultiplier() {
        return maxHealthMultiplier;
    }

    @Override
    public void setMaxHealthMultiplier(double maxHealthMultiplier) {
        this.maxHealthMultiplier = maxHealthMultiplier;
    }

    @Override
    public double getAttackDamageMultiplier() {
        return attackDamageMultiplier;
    }

    @Override
    public void setAttackDamageMultiplier(double attackDamageMultiplier) {
        this.attackDamageMultiplier = attackDamageMultiplier;
    }

    @Override
    public double getMovementSpeedMultiplier() {
        return movementSpeedMultiplier;
    }

    @Override
    public void setMovementSpeedMultiplier(double movementSpeedMultiplier) {
        this.movementSpeedMultiplier = movementSpeedMultiplier;
    }

    @Override
    public double getFollowRangeBlocks() {
        return followRangeBlocks;
    }

    @Override
    public void setFollowRangeBlocks(double followRangeBlocks) {
        this.followRangeBlocks = followRangeBlocks;
    }

    @Override
    public double getArmorBonus() {
        return armorBonus;
    }

    @Override
    public void setArmorBonus(double armorBonus) {
        this.armorBonus = armorBonus;
    }

    @Override
    public double getRegenHpPerSecond() {
        return regenHpPerSecond;
    }

    @Override
    public void setRegenHpPerSecond(double regenHpPerSecond) {
        this.regenHpPerSecond = regenHpPerSecond;
    }

    @Override
    public double getAbsorptionAmount() {
        return absorptionAmount;
    }

    @Override
    public void setAbsorptionAmount(double absorptionAmount) {
        this.absorptionAmount = absorptionAmount;
    }

    @Override
    public boolean isAbsorptionApplied() {
        return absorptionApplied;
    }

    @Override
    public void setAbsorptionApplied(boolean absorptionApplied) {
        this.absorptionApplied = absorptionApplied;
    }
}
