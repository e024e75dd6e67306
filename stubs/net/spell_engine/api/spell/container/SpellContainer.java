// Stand-in for Spell Engine's SpellContainer: the spells an item offers, main spell first.
package net.spell_engine.api.spell.container;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record SpellContainer(boolean melee, List<String> spell_ids) {
    public SpellContainer withSpellId(ResourceLocation id) {
        var ids = new ArrayList<>(spell_ids);
        ids.add(0, id.toString());
        return new SpellContainer(melee, ids);
    }

    public SpellContainer withAdditionalSpell(List<String> ids) {
        var all = new ArrayList<>(spell_ids);
        all.addAll(ids);
        return new SpellContainer(melee, all);
    }
}
