// Stand-in for Spell Engine's Weapons: makes a weapon entry with its kind's and tier's defaults.
package net.spell_engine.prirora.item;

import java.util.function.Supplier;

import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.prirora.config.WeaponConfig;

public final class Weapons {
    public static Weapon.Entry create(String namespace, String name, Equipment.WeaponType type, Equipment.Tier tier,
                                      Supplier<Ingredient> repairIngredient) {
        return new Weapon.Entry(namespace, name,
                new WeaponConfig(type.attackDamage + tier.attackDamage, type.attackSpeed));
    }
}
