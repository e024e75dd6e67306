// Stand-in for Spell Engine's SpellContainers: container presets.
package net.spell_engine.api.spell.container;

import java.util.List;

public final class SpellContainers {
    public static SpellContainer forMeleeWeapon() { return new SpellContainer(true, List.of()); }
}
