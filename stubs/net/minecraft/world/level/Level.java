// Stand-in for Minecraft's Level: its side, its random and the entities in it by id.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/**
 * addFreshEntity stores the entity before posting EntityJoinLevelEvent and ignores cancellation.
 * In Forge, a canceled join keeps the entity out.
 */
public abstract class Level {
    public final RandomSource f_46441_ = new RandomSource();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final boolean clientSide;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public Entity m_6815_(int id) {
        return entities.get(id);
    }

    public void addFreshEntity(Entity entity) {
        entities.put(entity.m_19879_(), entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity.m_19879_());
    }

    /** Particles show on the client only. */
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }
}
