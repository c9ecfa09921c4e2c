/*
 * Turns a golem's rolled stats into attribute changes. Health, attack damage and speed get
 * multiplicative modifiers, armor gets an additive one, and follow range is written as the
 * attribute's base value. Each modifier has a fixed UUID and is removed before being re-added, so
 * repeated calls replace rather than stack. Current health is then reconciled with the new
 * maximum.
 */
package com.example.examplemod.golemstats;

import java.util.UUID;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.IronGolem;

public final class GolemAttributeApplier {
    /**
     * These fixed ids mark this code's modifiers, so a later call can find and replace them.
     */
    private static final UUID MAX_HEALTH_MODIFIER_UUID = UUID.fromString("a8b92f5e-61b0-4d7c-b4a9-9e1b2efacb5a");
    private static final UUID ATTACK_DAMAGE_MODIFIER_UUID = UUID.fromString("c4b5b8bb-7d8f-4bd6-bd83-7eb8a1e45d9d");
    private static final UUID MOVEMENT_SPEED_MODIFIER_UUID = UUID.fromString("2e7f2b04-6c0c-45ad-a2b8-6a5c6c6f4f0a");
    private static final UUID ARMOR_BONUS_MODIFIER_UUID = UUID.fromString("1c9c0e68-64cf-4b5d-bdd3-97d990b4e9d1");

    private GolemAttributeApplier() {
    }

    public static void apply(IronGolem golem, IGolemStats stats) {
        // Read before any modifier changes so the fix-up below can tell a raised maximum from a
        // lowered one.
        double oldMaxHealth = golem.m_21233_();

        applyMultiplierModifier(golem.m_21051_(Attributes.f_22276_), MAX_HEALTH_MODIFIER_UUID, "iron_rng_golem_max_health", stats.getMaxHealthMultiplier());
        applyMultiplierModifier(golem.m_21051_(Attributes.f_22281_), ATTACK_DAMAGE_MODIFIER_UUID, "iron_rng_golem_attack_damage", stats.getAttackDamageMultiplier());
        applyMultiplierModifier(golem.m_21051_(Attributes.f_22279_), MOVEMENT_SPEED_MODIFIER_UUID, "iron_rng_golem_movement_speed", stats.getMovementSpeedMultiplier());
        applyAdditionModifier(golem.m_21051_(Attributes.f_22284_), ARMOR_BONUS_MODIFIER_UUID, "iron_rng_golem_armor_bonus", stats.getArmorBonus());

        double newMaxHealth = golem.m_21233_();
        // A raised maximum refills health to it. A lowered one only clamps health that now exceeds
        // it and leaves lower health alone.
        if (newMaxHealth > oldMaxHealth) {
            golem.m_21153_((float) newMaxHealth);
        } else if (golem.m_21223_() > newMaxHealth) {
            golem.m_21153_((float) newMaxHealth);
        }

        // Follow range is set as the base value rather than through a modifier.
        if (golem.m_21051_(Attributes.f_22277_) != null) {
            golem.m_21051_(Attributes.f_22277_).m_22100_(stats.getFollowRangeBlocks());
        }
    }

    private static void applyMultiplierModifier(AttributeInstance attribute, UUID uuid, String name, double multiplier) {
        if (attribute == null) {
            return;
        }

        // Ensure idempotency: remove any existing modifier with this UUID.
        attribute.m_22120_(uuid);

        // MULTIPLY_TOTAL scales the final value by 1 plus the amount, so a multiplier of 1.3 is
        // stored as 0.3. A multiplier of exactly 1.0 leaves no modifier at all.
        double amount = multiplier - 1.0;
        if (amount == 0.0D) {
            return;
        }

        attribute.m_22125_(new AttributeModifier(uuid, name, amount, AttributeModifier.Operation.MULTIPLY_TOTAL));
    }

    private static void applyAdditionModifier(AttributeInstance attribute, UUID uuid, String name, double add) {
        if (attribute == null) {
            return;
        }

        // As in the multiplier case, the old modifier is removed first so repeats replace it, and
        // a zero bonus adds nothing.
        attribute.m_22120_(uuid);
        if (add == 0.0D) {
            return;
        }

        attribute.m_22125_(new AttributeModifier(uuid, name, add, AttributeModifier.Operation.ADDITION));
    }
}
