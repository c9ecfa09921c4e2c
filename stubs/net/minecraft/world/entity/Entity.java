// Stand-in for Minecraft's Entity: id, level, position, tick count, custom name and the capabilities attached to it.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/**
 * Only the id, level, position, custom name and attached capabilities are kept, with no motion,
 * synched data or removal. save and load carry just the capability tags, at the top level of the
 * tag, while Minecraft's entity save also writes position and more and nests capabilities under
 * ForgeCaps.
 */
public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private int id = ENTITY_COUNTER.incrementAndGet();
    private final Level level;
    private final RandomSource random = new RandomSource();
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private double x, y, z;
    private Component customName;
    public int f_19797_;

    /** A new entity gathers its capabilities from AttachCapabilitiesEvent. */
    protected Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    public int m_19879_() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Level m_9236_() {
        return level;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean m_8077_() {
        return customName != null;
    }

    public Component m_7770_() {
        return customName;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    /** Asks each attached provider in turn. */
    public <T> LazyOptional<T> getCapability(Capability<T> cap) {
        for (ICapabilityProvider provider : capabilities.values()) {
            LazyOptional<T> found = provider.getCapability(cap, null);
            if (found.resolve().isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    /** Writes each serializable capability's tag under its id. */
    @SuppressWarnings("unchecked")
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        capabilities.forEach((capId, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable) {
                tag.put(capId.toString(), ((INBTSerializable<CompoundTag>) serializable).serializeNBT());
            }
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        capabilities.forEach((capId, provider) -> {
            if (provider instanceof INBTSerializable<?> serializable && tag.m_128441_(capId.toString())) {
                ((INBTSerializable<CompoundTag>) serializable).deserializeNBT(tag.getCompound(capId.toString()));
            }
        });
    }
}
