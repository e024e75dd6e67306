// Stand-in for Spell Power's SpellSchools: the schools the mod's gear strengthens.
package net.spell_power.api;

import net.minecraft.resources.ResourceLocation;

public final class SpellSchools {
    public static final SpellSchool ARCANE = new SpellSchool(ResourceLocation.fromNamespaceAndPath("spell_power", "arcane"));
    public static final SpellSchool FIRE = new SpellSchool(ResourceLocation.fromNamespaceAndPath("spell_power", "fire"));
    public static final SpellSchool FROST = new SpellSchool(ResourceLocation.fromNamespaceAndPath("spell_power", "frost"));
}
