/*
 * Six rarity tiers, each with a translation key, a config-driven roll weight, and a lowercase name
 * used in NBT.
 */
package com.example.examplemod.golemstats;

import com.example.examplemod.ModConfig;

import java.util.Locale;

public enum RarityTier {
    /**
     * Declaration order is the walk order in rollRarity, so reordering changes which tier a given
     * draw maps to, though not each tier's overall chance.
     */
    BROKEN("text.iron_rng.rarity.broken"),
    COMMON("text.iron_rng.rarity.common"),
    UNCOMMON("text.iron_rng.rarity.uncommon"),
    RARE("text.iron_rng.rarity.rare"),
    EPIC("text.iron_rng.rarity.epic"),
    LEGENDARY("text.iron_rng.rarity.legendary");

    private final String translationKey;

    RarityTier(String translationKey) {
        this.translationKey = translationKey;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    public double getWeight() {
        return ModConfig.getWeight(this);
    }

    /**
     * For example, LEGENDARY becomes "legendary". Renaming a constant makes tags stored under the
     * old name read back as COMMON.
     */
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Null, blank and unmatched ids all fall back to COMMON instead of throwing. Matching is exact
     * and case-sensitive against the lowercase name.
     */
    public static RarityTier fromSerializedName(String id) {
        if (id == null || id.isBlank()) {
            return COMMON;
        }
        for (RarityTier tier : values()) {
            if (tier.getSerializedName().equals(id)) {
                return tier;
            }
        }
        return COMMON;
    }
}
