// Stand-in for Minecraft's ParticleOptions: a particle type, known by its field in ParticleTypes.
package net.minecraft.core.particles;

public class ParticleOptions {
    private final String name;

    ParticleOptions(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
