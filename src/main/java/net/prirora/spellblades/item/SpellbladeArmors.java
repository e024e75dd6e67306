/*
 * Defines the rune armor family: seven armor materials registered under the spellblades namespace
 * and seven sets built on them. Static initializers run in declaration order on first use of the
 * class, so material holders exist before the sets that use them. Each set's entry is collected in
 * a shared list, which register() passes to the engine.
 */
package net.prirora.spellblades.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.prirora.config.ArmorSetConfig;
import net.spell_engine.prirora.config.AttributeModifier;
import net.spell_engine.prirora.item.Armor;
import net.spell_engine.prirora.item.Equipment;
import net.spell_power.api.SpellSchools;

import org.jetbrains.annotations.Nullable;

public final class SpellbladeArmors {
    /**
     * Filled by create(). It must stay declared above the set fields, because a later-declared
     * field would still be null when their initializers call create().
     */
    public static final ArrayList<Armor.Entry> ENTRIES = new ArrayList<>();

    private SpellbladeArmors() {}

    /**
     * Registers the material under spellblades:<name> and returns its holder. The same id names
     * its only armor layer, so each name must be unique.
     */
    public static Holder<ArmorMaterial> material(
            String name,
            int protectionHead,
            int protectionChest,
            int protectionLegs,
            int protectionFeet,
            int enchantability,
            Holder<SoundEvent> equipSound,
            Supplier<Ingredient> repairIngredientSupplier
    ) {
        // The trailing 0, 0 are toughness and knockback resistance. Set toughness is applied
        // through ArmorSetConfig in config() instead.
        var material = new ArmorMaterial(
                Map.of(
                        ArmorItem.Type.HELMET, protectionHead,
                        ArmorItem.Type.CHESTPLATE, protectionChest,
                        ArmorItem.Type.LEGGINGS, protectionLegs,
                        ArmorItem.Type.BOOTS, protectionFeet
                ), enchantability, equipSound, repairIngredientSupplier, List.of(
                        new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("spellblades", name))
                ), 0, 0);
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, ResourceLocation.fromNamespaceAndPath("spellblades", name), material);
    }

    /**
     * Protection runs head to feet (2/5/4/2), with enchantability 15. The three school variants
     * share 3/6/5/2 and 20.
     */
    public static Holder<ArmorMaterial> rune_material = material("rune", 2, 5, 4, 2, 15, SoundEvents.ARMOR_EQUIP_CHAIN,
            () -> Ingredient.of(Items.IRON_INGOT, Items.AMETHYST_SHARD));
    public static Holder<ArmorMaterial> runegleam_material = material("runegleam", 3, 6, 5, 2, 20, SoundEvents.ARMOR_EQUIP_CHAIN,
            () -> Ingredient.of(Items.IRON_INGOT, Items.AMETHYST_SHARD));
    public static Holder<ArmorMaterial> runeblaze_material = material("runeblaze", 3, 6, 5, 2, 20, SoundEvents.ARMOR_EQUIP_CHAIN,
            () -> Ingredient.of(Items.IRON_INGOT, Items.AMETHYST_SHARD));
    public static Holder<ArmorMaterial> runefrost_material = material("runefrost", 3, 6, 5, 2, 20, SoundEvents.ARMOR_EQUIP_CHAIN,
            () -> Ingredient.of(Items.IRON_INGOT, Items.AMETHYST_SHARD));
    /**
     * Netherite variants raise chest and legs by one, use the netherite equip sound and repair
     * only with netherite ingots.
     */
    public static Holder<ArmorMaterial> netherite_runegleam_material = material("netherite_runegleam", 3, 7, 6, 2, 20, SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(Items.NETHERITE_INGOT));
    public static Holder<ArmorMaterial> netherite_runeblaze_material = material("netherite_runeblaze", 3, 7, 6, 2, 20, SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(Items.NETHERITE_INGOT));
    public static Holder<ArmorMaterial> netherite_runefrost_material = material("netherite_runefrost", 3, 7, 6, 2, 20, SoundEvents.ARMOR_EQUIP_NETHERITE,
            () -> Ingredient.of(Items.NETHERITE_INGOT));

    /**
     * Adds loot properties for the tier and records the entry in ENTRIES, so each set built here
     * reaches register().
     */
    private static Armor.Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability,
                                         Armor.Set.ItemFactory factory, ArmorSetConfig defaults, int tier) {
        var entry = Armor.Entry.create(material, id, durability, factory, defaults,
                Equipment.LootProperties.of(tier));
        ENTRIES.add(entry);
        return entry;
    }

    /**
     * Gives arcane, fire and frost one multiply modifier each: ownValue for the matching school
     * and offValue for the others. A null school matches none. For example, FIRE with 0.12/0.07
     * yields arcane 0.07, fire 0.12 and frost 0.07.
     */
    private static List<AttributeModifier> schools(@Nullable ResourceLocation school,
                                                   float ownValue, float offValue) {
        var attributes = new ArrayList<AttributeModifier>();
        for (var candidate : List.of(SpellSchools.ARCANE.id, SpellSchools.FIRE.id, SpellSchools.FROST.id)) {
            attributes.add(AttributeModifier.multiply(candidate, candidate.equals(school) ? ownValue : offValue));
        }
        return attributes;
    }

    /**
     * All four pieces get identical school modifiers. schools() runs once per piece, so no two
     * pieces share a list instance.
     */
    private static ArmorSetConfig config(int head, int chest, int legs, int feet,
                                         float toughness, @Nullable ResourceLocation school,
                                         float ownValue, float offValue) {
        var config = ArmorSetConfig.with(
                new ArmorSetConfig.Piece(head).addAll(schools(school, ownValue, offValue)),
                new ArmorSetConfig.Piece(chest).addAll(schools(school, ownValue, offValue)),
                new ArmorSetConfig.Piece(legs).addAll(schools(school, ownValue, offValue)),
                new ArmorSetConfig.Piece(feet).addAll(schools(school, ownValue, offValue))
        );
        config.armor_toughness = toughness;
        return config;
    }

    /**
     * Base set with no school: each piece gets 0.06 in all three schools, no toughness, durability
     * 15 and loot tier 1. armorSet() turns the named entry into the stored Set.
     */
    public static final Armor.Set rune = create(rune_material,
            ResourceLocation.fromNamespaceAndPath("spellblades", "rune"),
            15, SpellbladeArmorItem::new,
            config(2, 5, 4, 2, 0.0F, null, 0.0F, 0.06F), 1)
            .translatedName("Rune Helmet", "Rune Chestplate", "Rune Leggings", "Rune Boots")
            .armorSet();

    /**
     * Tier-2 school sets have durability 22 and toughness 1, with 0.12 for their own school and
     * 0.07 for the others. Fire and frost differ only in school and names.
     */
    public static final Armor.Set runegleam = create(runegleam_material,
            ResourceLocation.fromNamespaceAndPath("spellblades", "runegleam"),
            22, SpellbladeArmorItem::new,
            config(3, 6, 5, 2, 1.0F, SpellSchools.ARCANE.id, 0.12F, 0.07F), 2)
            .translatedName("Runegleam Helmet", "Runegleam Chestplate", "Runegleam Leggings", "Runegleam Boots")
            .armorSet();

    public static final Armor.Set runeblaze = create(runeblaze_material,
            ResourceLocation.fromNamespaceAndPath("spellblades", "runeblaze"),
            22, SpellbladeArmorItem::new,
            config(3, 6, 5, 2, 1.0F, SpellSchools.FIRE.id, 0.12F, 0.07F), 2)
            .translatedName("Runeblaze Helmet", "Runeblaze Chestplate", "Runeblaze Leggings", "Runeblaze Boots")
            .armorSet();

    public static final Armor.Set runefrost = create(runefrost_material,
            ResourceLocation.fromNamespaceAndPath("spellblades", "runefrost"),
            22, SpellbladeArmorItem::new,
            config(3, 6, 5, 2, 1.0F, SpellSchools.FROST.id, 0.12F, 0.07F), 2)
            .translatedName("Runefrost Helmet", "Runefrost Chestplate", "Runefrost Leggings", "Runefrost Boots")
            .armorSet();

    /**
     * Tier-3 netherite sets have durability 33 and toughness 2, with 0.15 for their own school and
     * 0.09 for the others.
     */
    public static final Armor.Set netherite_runegleam = create(netherite_runegleam_material,
            ResourceLocation.fromNamespaceAndPath("spellblades", "netherite_runegleam"),
            33, SpellbladeArmorItem::new,
            config(3, 7, 6, 2, 2.0F, SpellSchools.ARCANE.id, 0.15F, 0.09F), 3)
            .translatedName("Netherite Runegleam Helmet", "Netherite Runegleam Chestplate", "Netherite Runegleam Leggings", "Netherite Runegleam Boots")
            .armorSet();

    public static final Armor.Set netherite_runeblaze = create(netherite_runeblaze_material,
            ResourceLocation.fromNamespaceAndPath("spellblades", "netherite_runeblaze"),
            33, SpellbladeArmorItem::new,
            config(3, 7, 6, 2, 2.0F, SpellSchools.FIRE.id, 0.15F, 0.09F), 3)
            .translatedName("Netherite Runeblaze Helmet", "Netherite Runeblaze Chestplate", "Netherite Runeblaze Leggings", "Netherite Runeblaze Boots")
            .armorSet();

    public static final Armor.Set netherite_runefrost = create(netherite_runefrost_material,
            ResourceLocation.fromNamespaceAndPath("spellblades", "netherite_runefrost"),
            33, SpellbladeArmorItem::new,
            config(3, 7, 6, 2, 2.0F, SpellSchools.FROST.id, 0.15F, 0.09F), 3)
            .translatedName("Netherite Runefrost Helmet", "Netherite Runefrost Chestplate", "Netherite Runefrost Leggings", "Netherite Runefrost Boots")
            .armorSet();

    /**
     * The body is empty, but calling it initializes the class, which registers the materials and
     * fills ENTRIES.
     */
    public static void registerMaterials() {}

    /**
     * As a static method of this class, calling it triggers initialization first, so ENTRIES is
     * already full when it is handed over.
     */
    public static void register(Map<String, ArmorSetConfig> configs) {
        Armor.register(configs, ENTRIES, Group.KEY);
    }
}
