/*
 * Declares twelve weapons, four per school for arcane, fire and frost, and collects their entries.
 * The static block runs after the fields above it. For each school it builds diamond and netherite
 * swords and longswords, attaching a school spell container, a flat school-power bonus and an
 * attack-damage reduction. register() then hands the entries to the engine.
 */
package net.prirora.spellblades.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.api.spell.container.SpellContainers;
import net.spell_engine.prirora.config.AttributeModifier;
import net.spell_engine.prirora.config.WeaponConfig;
import net.spell_engine.prirora.item.Equipment;
import net.spell_engine.prirora.item.Weapon;
import net.spell_engine.prirora.item.Weapons;
import net.spell_power.api.SpellSchools;

public final class SpellbladeWeapons {
    public static final ArrayList<Weapon.Entry> ENTRIES = new ArrayList<>();

    private SpellbladeWeapons() {}

    /**
     * The name builds the item and spell ids, and the attribute is what the power bonus targets.
     */
    private record School(String name, ResourceLocation attribute) {}

    private static final List<School> SCHOOLS = List.of(
            new School("arcane", SpellSchools.ARCANE.id),
            new School("fire", SpellSchools.FIRE.id),
            new School("frost", SpellSchools.FROST.id));

    /**
     * Diamond repairs the tier-2 weapons, and netherite ingots repair the tier-3 ones.
     */
    private static final Supplier<Ingredient> DIAMOND = () -> Ingredient.of(Items.DIAMOND);
    private static final Supplier<Ingredient> NETHERITE = () -> Ingredient.of(Items.NETHERITE_INGOT);

    static {
        for (var school : SCHOOLS) {
            var name = school.name();
            // For "fire", this yields fire_spellblade (+3), netherite_fire_spellblade (+4),
            // fire_longsword (+2) and netherite_fire_longsword (+3), each with a -0.2
            // attack-damage multiply.
            add(sword("spellblades", name + "_spellblade",
                    Equipment.Tier.TIER_2, DIAMOND).spellContainer(bladeContainer(name)),
                    school.attribute(), 3.0F)
                    .attribute(AttributeModifier.multiply(
                            ResourceLocation.withDefaultNamespace("generic.attack_damage"), -0.2F));
            add(sword("spellblades", "netherite_" + name + "_spellblade",
                    Equipment.Tier.TIER_3, NETHERITE).spellContainer(bladeContainer(name)),
                    school.attribute(), 4.0F)
                    .attribute(AttributeModifier.multiply(
                            ResourceLocation.withDefaultNamespace("generic.attack_damage"), -0.2F));
            add(longsword("spellblades", name + "_longsword",
                    Equipment.Tier.TIER_2, DIAMOND).spellContainer(longswordContainer(name)),
                    school.attribute(), 2.0F)
                    .attribute(AttributeModifier.multiply(
                            ResourceLocation.withDefaultNamespace("generic.attack_damage"), -0.2F));
            add(longsword("spellblades", "netherite_" + name + "_longsword",
                    Equipment.Tier.TIER_3, NETHERITE).spellContainer(longswordContainer(name)),
                    school.attribute(), 3.0F)
                    .attribute(AttributeModifier.multiply(
                            ResourceLocation.withDefaultNamespace("generic.attack_damage"), -0.2F));
        }
    }

    /**
     * For "frost", the primary spell is spellblades:frost_spellstrike and the additional spell is
     * spellblades:frost_wave.
     */
    private static SpellContainer bladeContainer(String school) {
        return SpellContainers.forMeleeWeapon()
                .withSpellId(ResourceLocation.fromNamespaceAndPath("spellblades", school + "_spellstrike"))
                .withAdditionalSpell(List.of("spellblades:" + school + "_wave"));
    }

    /**
     * The primary spell adds a greater_ prefix, and the wave spell matches bladeContainer.
     */
    private static SpellContainer longswordContainer(String school) {
        return SpellContainers.forMeleeWeapon()
                .withSpellId(ResourceLocation.fromNamespaceAndPath("spellblades", "greater_" + school + "_spellstrike"))
                .withAdditionalSpell(List.of("spellblades:" + school + "_wave"));
    }

    /**
     * The returned object is the one already in ENTRIES, so calls chained on it act on the listed
     * entry.
     */
    private static Weapon.Entry add(Weapon.Entry entry, ResourceLocation attribute, float bonus) {
        entry.attribute(AttributeModifier.bonus(attribute, bonus));
        ENTRIES.add(entry);
        return entry;
    }

    /**
     * Does not record the entry. Only entries passed through add() reach register().
     */
    public static Weapon.Entry sword(String namespace, String name, Equipment.Tier tier,
                                     Supplier<Ingredient> repairIngredient) {
        return Weapons.create(namespace, name, Equipment.WeaponType.SWORD, tier, repairIngredient);
    }

    /**
     * Uses the engine's CLAYMORE type, and like sword() it does not record the entry.
     */
    public static Weapon.Entry longsword(String namespace, String name, Equipment.Tier tier,
                                         Supplier<Ingredient> repairIngredient) {
        return Weapons.create(namespace, name, Equipment.WeaponType.CLAYMORE, tier, repairIngredient);
    }

    /**
     * The body is empty, but calling it runs the static block and fills ENTRIES.
     */
    public static void registerMaterials() {}

    public static void register(Map<String, WeaponConfig> configs) {
        Weapon.register(configs, ENTRIES, Group.KEY);
    }
}
