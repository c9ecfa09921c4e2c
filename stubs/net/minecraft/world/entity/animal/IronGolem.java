// Stand-in for Minecraft's IronGolem: the game's attribute values, at full health.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * No knockback resistance is set, which Minecraft's golem has.
 */
public class IronGolem extends LivingEntity {
    public IronGolem(Level level) {
        super(level);
        defineAttribute(Attributes.f_22276_, 100.0D);
        defineAttribute(Attributes.f_22281_, 15.0D);
        defineAttribute(Attributes.f_22279_, 0.25D);
        defineAttribute(Attributes.f_22277_, 16.0D);
        defineAttribute(Attributes.f_22284_, 0.0D);
        m_21153_(m_21233_());
    }
}
