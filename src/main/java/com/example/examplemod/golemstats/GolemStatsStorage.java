/*
 * Converts a golem stat object to and from a compound NBT tag with one entry per property.
 * writeNbt is used to build the tag sent to clients in sync packets, and readNbt fills an existing
 * stat object from such a tag.
 */
package com.example.examplemod.golemstats;

import net.minecraft.nbt.CompoundTag;

public final class GolemStatsStorage {
    /**
     * These key strings are the on-disk and on-wire field names, so renaming one orphans values
     * already stored under the old key.
     */
    private static final String KEY_INITIALIZED = "Initialized";
    private static final String KEY_RARITY = "Rarity";
    private static final String KEY_MAX_HEALTH_MULT = "MaxHealthMultiplier";
    private static final String KEY_ATTACK_DAMAGE_MULT = "AttackDamageMultiplier";
    private static final String KEY_MOVEMENT_SPEED_MULT = "MovementSpeedMultiplier";
    private static final String KEY_FOLLOW_RANGE_BLOCKS = "FollowRangeBlocks";
    private static final String KEY_ARMOR_BONUS = "ArmorBonus";
    private static final String KEY_REGEN_HP_PER_SEC = "RegenHpPerSecond";
    private static final String KEY_ABSORPTION = "AbsorptionAmount";
    private static final String KEY_ABSORPTION_APPLIED = "AbsorptionApplied";

    private GolemStatsStorage() {
    }

    /**
     * Writes all ten properties unconditionally. Rarity is stored as its lowercase serialized name
     * rather than as an ordinal.
     */
    public static CompoundTag writeNbt(IGolemStats stats) {
        CompoundTag tag = new CompoundTag();
        tag.m_128379_(KEY_INITIALIZED, stats.isInitialized());
        tag.m_128359_(KEY_RARITY, stats.getRarityTier().getSerializedName());
        tag.m_128347_(KEY_MAX_HEALTH_MULT, stats.getMaxHealthMultiplier());
        tag.m_128347_(KEY_ATTACK_DAMAGE_MULT, stats.getAttackDamageMultiplier());
        tag.m_128347_(KEY_MOVEMENT_SPEED_MULT, stats.getMovementSpeedMultiplier());
        tag.m_128347_(KEY_FOLLOW_RANGE_BLOCKS, stats.getFollowRangeBlocks());
        tag.m_128347_(KEY_ARMOR_BONUS, stats.getArmorBonus());
        tag.m_128347_(KEY_REGEN_HP_PER_SEC, stats.getRegenHpPerSecond());
        tag.m_128347_(KEY_ABSORPTION, stats.getAbsorptionAmount());
        tag.m_128379_(KEY_ABSORPTION_APPLIED, stats.isAbsorptionApplied());
        return tag;
    }

    public static void readNbt(IGolemStats stats, CompoundTag tag) {
        // The flag and rarity are read without a key guard. The rarity string goes through
        // fromSerializedName, so a blank or unknown value becomes COMMON.
        stats.setInitialized(tag.m_128471_(KEY_INITIALIZED));
        stats.setRarityTier(RarityTier.fromSerializedName(tag.m_128461_(KEY_RARITY)));

        // Each remaining field is overwritten only when the m_128441_ check for its key passes.
        // Otherwise the stat object keeps whatever value it already had, so a partial tag updates
        // only the fields it carries.
        if (tag.m_128441_(KEY_MAX_HEALTH_MULT)) {
            stats.setMaxHealthMultiplier(tag.m_128459_(KEY_MAX_HEALTH_MULT));
        }
        if (tag.m_128441_(KEY_ATTACK_DAMAGE_MULT)) {
            stats.setAttackDamageMultiplier(tag.m_128459_(KEY_ATTACK_DAMAGE_MULT));
        }
        if (tag.m_128441_(KEY_MOVEMENT_SPEED_MULT)) {
            stats.setMovementSpeedMultiplier(tag.m_128459_(KEY_MOVEMENT_SPEED_MULT));
        }
        if (tag.m_128441_(KEY_FOLLOW_RANGE_BLOCKS)) {
            stats.setFollowRangeBlocks(tag.m_128459_(KEY_FOLLOW_RANGE_BLOCKS));
        }
        if (tag.m_128441_(KEY_ARMOR_BONUS)) {
            stats.setArmorBonus(tag.m_128459_(KEY_ARMOR_BONUS));
        }
        if (tag.m_128441_(KEY_REGEN_HP_PER_SEC)) {
            stats.setRegenHpPerSecond(tag.m_128459_(KEY_REGEN_HP_PER_SEC));
        }
        if (tag.m_128441_(KEY_ABSORPTION)) {
            stats.setAbsorptionAmount(tag.m_128459_(KEY_ABSORPTION));
        }
        if (tag.m_128441_(KEY_ABSORPTION_APPLIED)) {
            stats.setAbsorptionApplied(tag.m_128471_(KEY_ABSORPTION_APPLIED));
        }
    }
}
