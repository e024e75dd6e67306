/*
 * Contract for a provider of the spellblade manual item with a registration step.
 */
package net.prirora.spellblades.item;

import net.minecraft.world.item.Item;

public interface SpellbladeBooks {
    Item spellbladeManual();
    void register();
}
