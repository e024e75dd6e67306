// Stand-in for the armor API's ArmorRenderers: the renderer of each armor item.
package net.rpg_foundation.armor_api.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class ArmorRenderers {
    private static final Map<Item, GeoArmorRenderer> RENDERERS = new HashMap<>();

    public static void register(GeoArmorRenderer renderer, ItemLike[] items) {
        for (var item : items) {
            RENDERERS.put(item.asItem(), renderer);
        }
    }

    public static GeoArmorRenderer get(ItemLike item) { return RENDERERS.get(item.asItem()); }
}
