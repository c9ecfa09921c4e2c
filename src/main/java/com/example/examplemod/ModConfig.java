/*
 * Builds one Forge config spec with three groups of settings: six rarity weights, ranges for
 * health, damage, speed, regen and absorption for each of six tiers, and global follow-range and
 * armor ranges. A static initializer fills the public DoubleValue handles in a fixed push, define,
 * pop sequence. It then builds SPEC from the shared builder. Because the class is subscribed to
 * the mod event bus, each config event copies the six weights into plain static doubles. getWeight
 * answers tier lookups from those copies rather than from the config handles.
 */
package com.example.examplemod;

import com.example.examplemod.golemstats.RarityTier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * The subscription targets the MOD bus because ModConfigEvent is a mod-bus event; that is how
 * Forge reaches the static onLoad below.
 */
@Mod.EventBusSubscriber(modid = "iron_rng", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModConfig {
    /**
     * This field must stay declared above the static block. Static initializers run in text order,
     * so the builder has to exist before the first push uses it.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    // Rarity weights
    public static final ForgeConfigSpec.DoubleValue WEIGHT_BROKEN;
    public static final ForgeConfigSpec.DoubleValue WEIGHT_COMMON;
    public static final ForgeConfigSpec.DoubleValue WEIGHT_UNCOMMON;
    public static final ForgeConfigSpec.DoubleValue WEIGHT_RARE;
    public static final ForgeConfigSpec.DoubleValue WEIGHT_EPIC;
    public static final ForgeConfigSpec.DoubleValue WEIGHT_LEGENDARY;

    // Broken tier ranges
    public static final ForgeConfigSpec.DoubleValue BROKEN_HEALTH_MIN, BROKEN_HEALTH_MAX;
    public static final ForgeConfigSpec.DoubleValue BROKEN_DAMAGE_MIN, BROKEN_DAMAGE_MAX;
    public static final ForgeConfigSpec.DoubleValue BROKEN_SPEED_MIN, BROKEN_SPEED_MAX;
    public static final ForgeConfigSpec.DoubleValue BROKEN_REGEN,       BROKEN_ABSORPTION_MIN, BROKEN_ABSORPTION_MAX;

    // Common tier ranges
    public static final ForgeConfigSpec.DoubleValue COMMON_HEALTH_MIN, COMMON_HEALTH_MAX;
    public static final ForgeConfigSpec.DoubleValue COMMON_DAMAGE_MIN, COMMON_DAMAGE_MAX;
    public static final ForgeConfigSpec.DoubleValue COMMON_SPEED_MIN, COMMON_SPEED_MAX;
    public static final ForgeConfigSpec.DoubleValue COMMON_REGEN,       COMMON_ABSORPTION_MIN, COMMON_ABSORPTION_MAX;

    // Uncommon tier ranges
    public static final ForgeConfigSpec.DoubleValue UNCOMMON_HEALTH_MIN, UNCOMMON_HEALTH_MAX;
    public static final ForgeConfigSpec.DoubleValue UNCOMMON_DAMAGE_MIN, UNCOMMON_DAMAGE_MAX;
    public static final ForgeConfigSpec.DoubleValue UNCOMMON_SPEED_MIN, UNCOMMON_SPEED_MAX;
    public static final ForgeConfigSpec.DoubleValue UNCOMMON_REGEN,     UNCOMMON_ABSORPTION_MIN,    UNCOMMON_ABSORPTION_MAX;

    // Rare tier ranges
    public static final ForgeConfigSpec.DoubleValue RARE_HEALTH_MIN, RARE_HEALTH_MAX;
    public static final ForgeConfigSpec.DoubleValue RARE_DAMAGE_MIN, RARE_DAMAGE_MAX;
    public static final ForgeConfigSpec.DoubleValue RARE_SPEED_MIN , RARE_SPEED_MAX;
    public static final ForgeConfigSpec.DoubleValue RARE_REGEN ,RARE_ABSORPTION_MIN, RARE_ABSORPTION_MAX;

    // Epic tier ranges
    public static final ForgeConfigSpec.DoubleValue EPIC_HEALTH_MIN, EPIC_HEALTH_MAX;
    public static final ForgeConfigSpec.DoubleValue EPIC_DAMAGE_MIN, EPIC_DAMAGE_MAX;
    public static final ForgeConfigSpec.DoubleValue EPIC_SPEED_MIN, EPIC_SPEED_MAX;
    public static final ForgeConfigSpec.DoubleValue EPIC_REGEN,       EPIC_ABSORPTION_MIN, EPIC_ABSORPTION_MAX;

    // Legendary tier ranges
    public static final ForgeConfigSpec.DoubleValue LEGENDARY_HEALTH_MIN, LEGENDARY_HEALTH_MAX;
    public static final ForgeConfigSpec.DoubleValue LEGENDARY_DAMAGE_MIN, LEGENDARY_DAMAGE_MAX;
    public static final ForgeConfigSpec.DoubleValue LEGENDARY_SPEED_MIN, LEGENDARY_SPEED_MAX;
    public static final ForgeConfigSpec.DoubleValue LEGENDARY_REGEN,       LEGENDARY_ABSORPTION_MIN, LEGENDARY_ABSORPTION_MAX;

    // Global ranges
    public static final ForgeConfigSpec.DoubleValue FOLLOW_RANGE_MIN, FOLLOW_RANGE_MAX;
    public static final ForgeConfigSpec.DoubleValue ARMOR_MIN,       ARMOR_MAX;

    /**
     * This field is assigned as the last statement of the static block, after every entry has been
     * defined on the shared builder.
     */
    public static final ForgeConfigSpec SPEC;

    static {
        // push opens a TOML section, and every key defined before the matching pop lives under it,
        // so the first weight is stored as rarity_weights.broken.
        BUILDER.push("rarity_weights");
        // The six default weights add up to 100.0 (20 + 55 + 15 + 7 + 2.5 + 0.5), so with defaults
        // each one reads as a percentage of the total. For example, Legendary's 0.5 is half a
        // percent and Common's 55 is 55 percent. Each weight may be set anywhere from 0.0 to
        // 1000.0, which changes that total.
        WEIGHT_BROKEN    = BUILDER.comment("Weight for Broken rarity")
                .defineInRange("broken", 20.0, 0.0, 1000.0);
        WEIGHT_COMMON    = BUILDER.comment("Weight for Common rarity")
                .defineInRange("common", 55.0, 0.0, 1000.0);
        WEIGHT_UNCOMMON  = BUILDER.comment("Weight for Uncommon rarity")
                .defineInRange("uncommon", 15.0, 0.0, 1000.0);
        WEIGHT_RARE      = BUILDER.comment("Weight for Rare rarity")
                .defineInRange("rare", 7.0, 0.0, 1000.0);
        WEIGHT_EPIC      = BUILDER.comment("Weight for Epic rarity")
                .defineInRange("epic", 2.5, 0.0, 1000.0);
        WEIGHT_LEGENDARY = BUILDER.comment("Weight for Legendary rarity")
                .defineInRange("legendary", 0.5, 0.0, 1000.0);
        // Each pop must pair with the push before it. Without it the next push would nest inside
        // this section, giving keys such as rarity_weights.broken_tier.health_min.
        BUILDER.pop();

        // Every tier section reuses the same nine key names, and the enclosing section keeps them
        // apart. This entry becomes broken_tier.health_min, while the Common one becomes
        // common_tier.health_min.
        BUILDER.push("broken_tier");
        // Health and damage bounds accept 0.1 to 10.0, and speed bounds accept 0.1 to 5.0. Min and
        // max are separate entries, each checked only against its own range, not against the
        // other.
        BROKEN_HEALTH_MIN     = BUILDER.comment("Min health multiplier")
                .defineInRange("health_min", 0.5, 0.1, 10.0);
        BROKEN_HEALTH_MAX     = BUILDER.comment("Max health multiplier")
                .defineInRange("health_max", 0.8, 0.1, 10.0);
        BROKEN_DAMAGE_MIN     = BUILDER.comment("Min damage multiplier")
                .defineInRange("damage_min", 0.5, 0.1, 10.0);
        BROKEN_DAMAGE_MAX     = BUILDER.comment("Max damage multiplier")
                .defineInRange("damage_max", 0.8, 0.1, 10.0);
        BROKEN_SPEED_MIN      = BUILDER.comment("Min speed multiplier")
                .defineInRange("speed_min", 0.9, 0.1, 5.0);
        BROKEN_SPEED_MAX      = BUILDER.comment("Max speed multiplier")
                .defineInRange("speed_max", 1.0, 0.1, 5.0);
        // Broken and Common default to zero regen and zero absorption on both bounds. Absorption
        // first turns positive at Uncommon (5.0 to 10.0), and regen first turns positive at Rare
        // (0.5).
        BROKEN_REGEN           = BUILDER.comment("Regen HP per second")
                .defineInRange("regen", 0.0, 0.0, 100.0);
        BROKEN_ABSORPTION_MIN  = BUILDER.comment("Min absorption amount")
                .defineInRange("absorption_min", 0.0, 0.0, 1000.0);
        BROKEN_ABSORPTION_MAX  = BUILDER.comment("Max absorption amount")
                .defineInRange("absorption_max", 0.0, 0.0, 1000.0);
        BUILDER.pop();

        // Common's default ranges straddle 1.0 (health 0.9 to 1.2, damage 0.9 to 1.1), while
        // Broken's sit wholly below it (0.5 to 0.8).
        BUILDER.push("common_tier");
        COMMON_HEALTH_MIN     = BUILDER.comment("Min health multiplier")
                .defineInRange("health_min", 0.9, 0.1, 10.0);
        COMMON_HEALTH_MAX     = BUILDER.comment("Max health multiplier")
                .defineInRange("health_max", 1.2, 0.1, 10.0);
        COMMON_DAMAGE_MIN     = BUILDER.comment("Min damage multiplier")
                .defineInRange("damage_min", 0.9, 0.1, 10.0);
        COMMON_DAMAGE_MAX     = BUILDER.comment("Max damage multiplier")
                .defineInRange("damage_max", 1.1, 0.1, 10.0);
        COMMON_SPEED_MIN      = BUILDER.comment("Min speed multiplier")
                .defineInRange("speed_min", 0.95, 0.1, 5.0);
        COMMON_SPEED_MAX      = BUILDER.comment("Max speed multiplier")
                .defineInRange("speed_max", 1.05, 0.1, 5.0);
        // Regen is a single value per tier rather than a min and max pair, unlike health, damage,
        // speed and absorption.
        COMMON_REGEN           = BUILDER.comment("Regen HP per second")
                .defineInRange("regen", 0.0, 0.0, 100.0);
        COMMON_ABSORPTION_MIN  = BUILDER.comment("Min absorption amount")
                .defineInRange("absorption_min", 0.0, 0.0, 1000.0);
        COMMON_ABSORPTION_MAX  = BUILDER.comment("Max absorption amount")
                .defineInRange("absorption_max", 0.0, 0.0, 1000.0);
        BUILDER.pop();

        BUILDER.push("uncommon_tier");
        // From Uncommon upward, each tier's default health range starts above the previous tier's
        // maximum: 1.3 to 1.6, then 1.7 to 2.0, 2.1 to 2.5 and 2.6 to 3.0.
        UNCOMMON_HEALTH_MIN     = BUILDER.comment("Min health multiplier")
                .defineInRange("health_min", 1.3, 0.1, 10.0);
        UNCOMMON_HEALTH_MAX     = BUILDER.comment("Max health multiplier")
                .defineInRange("health_max", 1.6, 0.1, 10.0);
        // Default damage ranges climb the same way without overlapping: Uncommon 1.2 to 1.3, Rare
        // 1.4 to 1.5, Epic 1.6 to 1.8, Legendary 1.9 to 2.0.
        UNCOMMON_DAMAGE_MIN     = BUILDER.comment("Min damage multiplier")
                .defineInRange("damage_min", 1.2, 0.1, 10.0);
        UNCOMMON_DAMAGE_MAX     = BUILDER.comment("Max damage multiplier")
                .defineInRange("damage_max", 1.3, 0.1, 10.0);
        UNCOMMON_SPEED_MIN      = BUILDER.comment("Min speed multiplier")
                .defineInRange("speed_min", 1.0, 0.1, 5.0);
        UNCOMMON_SPEED_MAX      = BUILDER.comment("Max speed multiplier")
                .defineInRange("speed_max", 1.1, 0.1, 5.0);
        UNCOMMON_REGEN           = BUILDER.comment("Regen HP per second")
                .defineInRange("regen", 0.0, 0.0, 100.0);
        UNCOMMON_ABSORPTION_MIN  = BUILDER.comment("Min absorption amount")
                .defineInRange("absorption_min", 5.0, 0.0, 1000.0);
        UNCOMMON_ABSORPTION_MAX  = BUILDER.comment("Max absorption amount")
                .defineInRange("absorption_max", 10.0, 0.0, 1000.0);
        BUILDER.pop();

        BUILDER.push("rare_tier");
        RARE_HEALTH_MIN     = BUILDER.comment("Min health multiplier")
                .defineInRange("health_min", 1.7, 0.1, 10.0);
        RARE_HEALTH_MAX     = BUILDER.comment("Max health multiplier")
                .defineInRange("health_max", 2.0, 0.1, 10.0);
        RARE_DAMAGE_MIN     = BUILDER.comment("Min damage multiplier")
                .defineInRange("damage_min", 1.4, 0.1, 10.0);
        RARE_DAMAGE_MAX     = BUILDER.comment("Max damage multiplier")
                .defineInRange("damage_max", 1.5, 0.1, 10.0);
        // Speed ranges stay much tighter than health. Rare's 1.05 to 1.15 overlaps both Uncommon's
        // 1.0 to 1.1 and Epic's 1.1 to 1.2.
        RARE_SPEED_MIN      = BUILDER.comment("Min speed multiplier")
                .defineInRange("speed_min", 1.05, 0.1, 5.0);
        RARE_SPEED_MAX      = BUILDER.comment("Max speed multiplier")
                .defineInRange("speed_max", 1.15, 0.1, 5.0);
        RARE_REGEN           = BUILDER.comment("Regen HP per second")
                .defineInRange("regen", 0.5, 0.0, 100.0);
        RARE_ABSORPTION_MIN  = BUILDER.comment("Min absorption amount")
                .defineInRange("absorption_min", 15.0, 0.0, 1000.0);
        RARE_ABSORPTION_MAX  = BUILDER.comment("Max absorption amount")
                .defineInRange("absorption_max", 20.0, 0.0, 1000.0);
        BUILDER.pop();

        BUILDER.push("epic_tier");
        EPIC_HEALTH_MIN     = BUILDER.comment("Min health multiplier")
                .defineInRange("health_min", 2.1, 0.1, 10.0);
        EPIC_HEALTH_MAX     = BUILDER.comment("Max health multiplier")
                .defineInRange("health_max", 2.5, 0.1, 10.0);
        EPIC_DAMAGE_MIN     = BUILDER.comment("Min damage multiplier")
                .defineInRange("damage_min", 1.6, 0.1, 10.0);
        EPIC_DAMAGE_MAX     = BUILDER.comment("Max damage multiplier")
                .defineInRange("damage_max", 1.8, 0.1, 10.0);
        EPIC_SPEED_MIN      = BUILDER.comment("Min speed multiplier")
                .defineInRange("speed_min", 1.1, 0.1, 5.0);
        EPIC_SPEED_MAX      = BUILDER.comment("Max speed multiplier")
                .defineInRange("speed_max", 1.2, 0.1, 5.0);
        EPIC_REGEN           = BUILDER.comment("Regen HP per second")
                .defineInRange("regen", 1.0, 0.0, 100.0);
        // Absorption defaults roughly double from tier to tier at the lower bound: 5 for Uncommon,
        // 15 for Rare, 30 for Epic and 50 for Legendary.
        EPIC_ABSORPTION_MIN  = BUILDER.comment("Min absorption amount")
                .defineInRange("absorption_min", 30.0, 0.0, 1000.0);
        EPIC_ABSORPTION_MAX  = BUILDER.comment("Max absorption amount")
                .defineInRange("absorption_max", 40.0, 0.0, 1000.0);
        BUILDER.pop();

        BUILDER.push("legendary_tier");
        LEGENDARY_HEALTH_MIN     = BUILDER.comment("Min health multiplier")
                .defineInRange("health_min", 2.6, 0.1, 10.0);
        LEGENDARY_HEALTH_MAX     = BUILDER.comment("Max health multiplier")
                .defineInRange("health_max", 3.0, 0.1, 10.0);
        LEGENDARY_DAMAGE_MIN     = BUILDER.comment("Min damage multiplier")
                .defineInRange("damage_min", 1.9, 0.1, 10.0);
        LEGENDARY_DAMAGE_MAX     = BUILDER.comment("Max damage multiplier")
                .defineInRange("damage_max", 2.0, 0.1, 10.0);
        LEGENDARY_SPEED_MIN      = BUILDER.comment("Min speed multiplier")
                .defineInRange("speed_min", 1.15, 0.1, 5.0);
        LEGENDARY_SPEED_MAX      = BUILDER.comment("Max speed multiplier")
                .defineInRange("speed_max", 1.25, 0.1, 5.0);
        // Legendary regen defaults to 2.0 HP per second, four times Rare's 0.5 and twice Epic's
        // 1.0.
        LEGENDARY_REGEN           = BUILDER.comment("Regen HP per second")
                .defineInRange("regen", 2.0, 0.0, 100.0);
        LEGENDARY_ABSORPTION_MIN  = BUILDER.comment("Min absorption amount")
                .defineInRange("absorption_min", 50.0, 0.0, 1000.0);
        LEGENDARY_ABSORPTION_MAX  = BUILDER.comment("Max absorption amount")
                .defineInRange("absorption_max", 60.0, 0.0, 1000.0);
        BUILDER.pop();

        // These values apply regardless of tier. The default follow range is 16 to 64 blocks
        // within an allowed 1 to 256, and the armor bonus is 0 to 15 within an allowed 0 to 100.
        BUILDER.push("global");
        FOLLOW_RANGE_MIN = BUILDER.comment("Min follow range in blocks")
                .defineInRange("follow_range_min", 16.0, 1.0, 256.0);
        FOLLOW_RANGE_MAX = BUILDER.comment("Max follow range in blocks")
                .defineInRange("follow_range_max", 64.0, 1.0, 256.0);
        ARMOR_MIN        = BUILDER.comment("Min armor bonus")
                .defineInRange("armor_min", 0.0, 0.0, 100.0);
        ARMOR_MAX        = BUILDER.comment("Max armor bonus")
                .defineInRange("armor_max", 15.0, 0.0, 100.0);
        BUILDER.pop();

        // build() turns everything defined on BUILDER so far into the spec, so it has to come
        // after the final pop.
        SPEC = BUILDER.build();
    }

    // Cached weights
    public static double weightBroken, weightCommon, weightUncommon,
            weightRare, weightEpic, weightLegendary;

    /**
     * ModConfigEvent is the common parent of Forge's loading and reloading events, so this runs on
     * the first load and again on each reload. The event's config is not checked, so any of the
     * mod's config events triggers it. Until it first runs, the cached fields keep Java's default
     * of 0.0, and getWeight returns 0.0 for every tier.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // Each get() reads the spec's current value, so after a reload the caches match the edited
        // file. Only the weights are copied; the tier and global ranges stay reachable only
        // through their DoubleValue fields.
        weightBroken    = WEIGHT_BROKEN.get();
        weightCommon    = WEIGHT_COMMON.get();
        weightUncommon  = WEIGHT_UNCOMMON.get();
        weightRare      = WEIGHT_RARE.get();
        weightEpic      = WEIGHT_EPIC.get();
        weightLegendary = WEIGHT_LEGENDARY.get();
    }

    /** Returns the cached weight for the given tier. */
    public static double getWeight(RarityTier tier) {
        // This switch expression over the enum has no default branch, so a null tier throws
        // NullPointerException. After a default load, getWeight(RarityTier.RARE) returns 7.0.
        return switch (tier) {
            case BROKEN    -> weightBroken;
            case COMMON    -> weightCommon;
            case UNCOMMON  -> weightUncommon;
            case RARE      -> weightRare;
            case EPIC      -> weightEpic;
            case LEGENDARY -> weightLegendary;
        };
    }
}
