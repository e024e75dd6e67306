// Stand-in for Spell Engine's SpellRegistry: the spells, by id. The game syncs one set of spells
// to every level, so every level answers the same registry here.
package net.spell_engine.api.spell.registry;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.spell_engine.api.spell.Spell;

public final class SpellRegistry {
    private static final Registry<Spell> SPELLS = new Registry<>(
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("spell_engine", "spell")));

    public static Registry<Spell> from(ClientLevel level) { return SPELLS; }
}
