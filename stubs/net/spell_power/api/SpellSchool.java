// Stand-in for Spell Power's SpellSchool: a school of magic, by id.
package net.spell_power.api;

import net.minecraft.resources.ResourceLocation;

public class SpellSchool {
    public final ResourceLocation id;

    public SpellSchool(ResourceLocation id) { this.id = id; }
}
