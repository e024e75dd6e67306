// Stand-in for the armor API's GeoArmorRenderer: draws armor with one model and one texture.
package net.rpg_foundation.armor_api.client;

import net.minecraft.resources.ResourceLocation;

public record GeoArmorRenderer(ResourceLocation model, ResourceLocation texture) {
    public static GeoArmorRenderer of(ResourceLocation model, ResourceLocation texture) {
        return new GeoArmorRenderer(model, texture);
    }
}
