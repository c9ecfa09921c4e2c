/*
 * Checks the rules under rarity rolling, uniform sampling, rarity-name parsing and NBT reading.
 * The tests use a random source fixed to one fraction and set the weights directly on ModConfig's
 * fields. After each test, ModConfig.onLoad(null) puts the configured weights back.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.golemstats.GolemStats;
import com.example.examplemod.golemstats.GolemStatsRng;
import com.example.examplemod.golemstats.GolemStatsStorage;
import com.example.examplemod.golemstats.RarityTier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The rules that rolling and saving rest on. */
class GolemRulesTest {
    /** A random source whose every draw is the given fraction. */
    static RandomSource drawing(double fraction) {
        // Only m_188500_ is overridden, so the rolls under test must take every draw through it.
        return new RandomSource() {
            @Override
            public double m_188500_() {
                return fraction;
            }
        };
    }

    static void weights(double broken, double common, double uncommon, double rare, double epic, double legendary) {
        ModConfig.weightBroken = broken;
        ModConfig.weightCommon = common;
        ModConfig.weightUncommon = uncommon;
        ModConfig.weightRare = rare;
        ModConfig.weightEpic = epic;
        ModConfig.weightLegendary = legendary;
    }

    @AfterEach
    void restoreWeights() {
        ModConfig.onLoad(null);
    }

    @Test
    void rollRarityPicksTheBandTheRollFallsIn() {
        // The weights total 100, so the bands are broken [0,10), common [10,60), uncommon [60,80),
        // rare [80,90), epic [90,97) and legendary [97,100). Draws of 0.0, 0.10, 0.62 and 0.999
        // scale to 0, 10, 62 and 99.9.
        weights(10, 50, 20, 10, 7, 3);
        assertEquals(RarityTier.BROKEN, GolemStatsRng.rollRarity(drawing(0.0)));
        assertEquals(RarityTier.COMMON, GolemStatsRng.rollRarity(drawing(0.10)));
        assertEquals(RarityTier.UNCOMMON, GolemStatsRng.rollRarity(drawing(0.62)));
        assertEquals(RarityTier.LEGENDARY, GolemStatsRng.rollRarity(drawing(0.999)));
        // Tiers with zero weight take no band, so a draw of 0.0 lands on common rather than
        // broken.
        weights(0, 50, 0, 0, 0, 50);
        assertEquals(RarityTier.COMMON, GolemStatsRng.rollRarity(drawing(0.0)));
        // When every weight is zero, the roll falls back to common whatever the draw.
        weights(0, 0, 0, 0, 0, 0);
        assertEquals(RarityTier.COMMON, GolemStatsRng.rollRarity(drawing(0.9)));
    }

    @Test
    void uniformSwapsBoundsGivenInTheWrongOrder() {
        // The bounds 1.5 and 0.5 become 0.5..1.5, so a draw of 0.25 gives 0.5 + 0.25 * 1.0 = 0.75;
        // equal bounds give that bound.
        assertEquals(0.75, GolemStatsRng.uniform(drawing(0.25), 1.5, 0.5), 1e-9);
        assertEquals(2.0, GolemStatsRng.uniform(drawing(0.7), 2.0, 2.0));
    }

    @Test
    void unknownOrBlankRarityNamesReadAsCommon() {
        assertEquals(RarityTier.EPIC, RarityTier.fromSerializedName("epic"));
        assertEquals(RarityTier.COMMON, RarityTier.fromSerializedName("mythic"));
        assertEquals(RarityTier.COMMON, RarityTier.fromSerializedName(" "));
    }

    @Test
    void readNbtKeepsTheValuesOfMissingKeys() {
        GolemStats stats = new GolemStats();
        stats.setMaxHealthMultiplier(2.5);
        stats.setAbsorptionApplied(true);
        CompoundTag tag = new CompoundTag();
        // The tag holds only Rarity and ArmorBonus, so the max health of 2.5 and the absorption
        // flag set earlier must survive the read.
        tag.m_128359_("Rarity", "rare");
        tag.m_128347_("ArmorBonus", 4.0);
        GolemStatsStorage.readNbt(stats, tag);
        assertEquals(RarityTier.RARE, stats.getRarityTier());
        assertEquals(4.0, stats.getArmorBonus());
        assertEquals(2.5, stats.getMaxHealthMultiplier());
        assertTrue(stats.isAbsorptionApplied());
        assertFalse(stats.isInitialized());
    }
}
