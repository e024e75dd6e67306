/*
 * Armor item for the spellblade sets that adds no behavior and passes material, slot and
 * properties to the engine's custom armor item.
 */
package net.prirora.spellblades.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.spell_engine.prirora.item.Armor;

public class SpellbladeArmorItem extends Armor.CustomItem {
    public SpellbladeArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings) {
        super(material, slot, settings);
    }
}
