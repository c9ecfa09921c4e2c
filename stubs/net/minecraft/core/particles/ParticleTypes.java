// Stand-in for Minecraft's ParticleTypes: the particle types the mod adds.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions("f_123748_");
    public static final ParticleOptions f_123809_ = new ParticleOptions("f_123809_");
    public static final ParticleOptions f_123810_ = new ParticleOptions("f_123810_");

    private ParticleTypes() {
    }
}
