/*
 * Defines the id and registry key of the spellblades creative tab; the tab field starts null and
 * must be assigned before use.
 */
package net.prirora.spellblades.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;

public class Group {
    public static ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("spellblades", "general");

    public static ResourceKey<CreativeModeTab> KEY = ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), ID);

    public static CreativeModeTab SPELLBLADES;
}
