// Stand-in for Forge's Capability: one per type, marked once the type is registered.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private boolean registered;

    public boolean isRegistered() {
        return registered;
    }

    void markRegistered() {
        registered = true;
    }
}
