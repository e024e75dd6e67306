// Stand-in for Spell Engine's Armor: armor set entries, whose four items are made when the entry
// is, and their registration with their config.
package net.spell_engine.prirora.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.prirora.config.ArmorSetConfig;

public final class Armor {
    // An armor piece that takes its armor, toughness and attributes from the set's config.
    public static class CustomItem extends ArmorItem {
        public ArmorSetConfig.Piece config;
        public float toughness;

        public CustomItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
            super(material, type, properties);
        }
    }

    public static class Set {
        public final Item head;
        public final Item chest;
        public final Item legs;
        public final Item feet;

        Set(Item head, Item chest, Item legs, Item feet) {
            this.head = head;
            this.chest = chest;
            this.legs = legs;
            this.feet = feet;
        }

        public interface ItemFactory {
            Item create(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties);
        }
    }

    public static class Entry {
        final ResourceLocation id;
        final ArmorSetConfig defaults;
        final Set set;

        Entry(ResourceLocation id, ArmorSetConfig defaults, Set set) {
            this.id = id;
            this.defaults = defaults;
            this.set = set;
        }

        public static Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability,
                                   Set.ItemFactory factory, ArmorSetConfig defaults,
                                   Equipment.LootProperties lootProperties) {
            return new Entry(id, defaults, new Set(
                    factory.create(material, ArmorItem.Type.HELMET, new Item.Properties()),
                    factory.create(material, ArmorItem.Type.CHESTPLATE, new Item.Properties()),
                    factory.create(material, ArmorItem.Type.LEGGINGS, new Item.Properties()),
                    factory.create(material, ArmorItem.Type.BOOTS, new Item.Properties())));
        }

        // English names of the pieces, which the game takes from the mod's language files.
        public Entry translatedName(String head, String chest, String legs, String feet) { return this; }

        public Set armorSet() { return set; }
    }

    // Registers each entry's pieces as <name>_helmet, _chestplate, _leggings and _boots with the
    // config stored under its name, else with its defaults, which are then stored under that name.
    public static void register(Map<String, ArmorSetConfig> configs, List<Entry> entries,
                                ResourceKey<CreativeModeTab> group) {
        for (var entry : entries) {
            var config = configs.computeIfAbsent(entry.id.getPath(), name -> entry.defaults);
            var items = List.of(entry.set.head, entry.set.chest, entry.set.legs, entry.set.feet);
            var pieces = List.of(config.head, config.chest, config.legs, config.feet);
            var suffixes = List.of("_helmet", "_chestplate", "_leggings", "_boots");
            for (int i = 0; i < 4; i++) {
                if (items.get(i) instanceof CustomItem custom) {
                    custom.config = pieces.get(i);
                    custom.toughness = config.armor_toughness;
                }
                Registry.register(BuiltInRegistries.ITEM, ResourceLocation.fromNamespaceAndPath(
                        entry.id.namespace(), entry.id.getPath() + suffixes.get(i)), items.get(i));
                CreativeModeTab.contents(group).add(new ItemStack(items.get(i)));
            }
        }
    }
}
