// Stand-in for Spell Engine's Weapon: weapon entries, and their registration with their config.
package net.spell_engine.prirora.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.spell_engine.api.spell.container.SpellContainer;
import net.spell_engine.prirora.config.AttributeModifier;
import net.spell_engine.prirora.config.WeaponConfig;

/**
 * Entries hold defaults and a spell container; register builds and registers one CustomItem per
 * entry.
 */
public final class Weapon {
    public static class CustomItem extends Item {
        public final WeaponConfig config;
        public final SpellContainer spellContainer;

        public CustomItem(Properties properties, WeaponConfig config, SpellContainer spellContainer) {
            super(properties);
            this.config = config;
            this.spellContainer = spellContainer;
        }
    }

    public static class Entry {
        final ResourceLocation id;
        final WeaponConfig defaults;
        SpellContainer spellContainer;

        Entry(String namespace, String name, WeaponConfig defaults) {
            this.id = ResourceLocation.fromNamespaceAndPath(namespace, name);
            this.defaults = defaults;
        }

        public Entry spellContainer(SpellContainer spellContainer) {
            this.spellContainer = spellContainer;
            return this;
        }

        public Entry attribute(AttributeModifier modifier) {
            // Changes only the defaults, which register ignores when a config is already stored
            // under the entry's name.
            defaults.attributes.add(modifier);
            return this;
        }
    }

    // Makes each entry's item with the config stored under its name, else with its defaults, which
    // are then stored under that name.
    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries,
                                ResourceKey<CreativeModeTab> group) {
        for (var entry : entries) {
            var config = configs.computeIfAbsent(entry.id.getPath(), name -> entry.defaults);
            var item = new CustomItem(new Item.Properties(), config, entry.spellContainer);
            Registry.register(BuiltInRegistries.ITEM, entry.id, item);
            CreativeModeTab.contents(group).add(new ItemStack(item));
        }
    }
}
