// Stand-in for Minecraft's Items: the item the mod names, and a bucket.
package net.minecraft.world.item;

public final class Items {
    public static final Item f_42655_ = new Item();
    public static final Item BUCKET = new BucketItem();

    private Items() {
    }
}
