// Stand-in for Minecraft's ClientLevel: the client's level, which records the particles added to it.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();

    public ClientLevel() {
        super(true);
    }

    public Iterable<Entity> m_104735_() {
        return entities.values();
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }
}
