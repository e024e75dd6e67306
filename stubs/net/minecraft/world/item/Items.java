// Stand-in for Minecraft's Items: the vanilla items the mod repairs with.
package net.minecraft.world.item;

public final class Items {
    public static final Item DIAMOND = new Item(new Item.Properties());
    public static final Item NETHERITE_INGOT = new Item(new Item.Properties());
    public static final Item IRON_INGOT = new Item(new Item.Properties());
    public static final Item AMETHYST_SHARD = new Item(new Item.Properties());
}
