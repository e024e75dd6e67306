/*
 * Checks what loading through Host.load leaves behind. Both config files must be written, and the
 * registries must hold exactly seven armor materials, 28 armor pieces and 12 weapons, plus a
 * creative tab holding every item. The tests also check one weapon's default attributes and
 * spells, that each set's four pieces share one armor renderer whose model and texture exist as
 * resources, and the platform target. assertRegistered is shared with SpellbladesInitTest, so that
 * both starts are held to the same result.
 */
package net.prirora.spellblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import architectury_inject_spellblades_common_e4b6c9f6719e49d2811973d3e7aecc05_33d09ecd818c20c88c09ca2e86aaffaaa84447e9f3f9862de57db94da238e30cspellbladescommon0111211devjar.PlatformMethods;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.prirora.spellblades.item.Group;
import net.rpg_foundation.armor_api.client.ArmorRenderers;
import net.spell_engine.prirora.item.Weapon;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpellbladesNeoForgeTest {
    static final List<String> SETS = List.of("rune", "runegleam", "runeblaze", "runefrost",
            "netherite_runegleam", "netherite_runeblaze", "netherite_runefrost");
    static final List<String> PIECES = List.of("_helmet", "_chestplate", "_leggings", "_boots");

    @BeforeAll
    static void load() throws Exception { Host.load(); }

    static ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath("spellblades", name); }

    static Set<ResourceLocation> ids(List<String> names) {
        return names.stream().map(SpellbladesNeoForgeTest::id).collect(Collectors.toSet());
    }

    // The registrations that both NeoForge's start and the one-call start make.
    static void assertRegistered() {
        assertEquals(ids(SETS), BuiltInRegistries.ARMOR_MATERIAL.keySet());
        var items = new ArrayList<String>();
        // 7 sets times 4 pieces gives 28 armor ids.
        SETS.forEach(set -> PIECES.forEach(piece -> items.add(set + piece)));
        // 6 schools times 2 weapons gives 12 weapon ids, 40 items in all.
        for (var school : List.of("arcane_", "fire_", "frost_", "netherite_arcane_", "netherite_fire_", "netherite_frost_")) {
            items.addAll(List.of(school + "spellblade", school + "longsword"));
        }
        // The key sets are compared as equal, so any extra registered item fails the check.
        assertEquals(ids(items), BuiltInRegistries.ITEM.keySet());
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(Group.ID);
        assertEquals("itemGroup.spellblades.general", tab.getDisplayName().key());
        assertEquals(BuiltInRegistries.ITEM.get(id("runegleam_chestplate")), tab.getIconItem().getItem());
        // Compared as sets of items, the tab must hold every registered item and nothing else;
        // duplicate stacks collapse.
        assertEquals(BuiltInRegistries.ITEM.keySet().stream().map(BuiltInRegistries.ITEM::get).collect(Collectors.toSet()),
                CreativeModeTab.contents(Group.KEY).stream().map(ItemStack::getItem).collect(Collectors.toSet()));
    }

    @Test
    void loadWritesConfigsAndRegistersArmorWeaponsAndTab() {
        assertTrue(Files.exists(Host.CONFIG.resolve("equipment.json")));
        assertTrue(Files.exists(Host.CONFIG.resolve("tweaks.json")));
        assertRegistered();
        var longsword = (Weapon.CustomItem) BuiltInRegistries.ITEM.get(id("fire_longsword"));
        var bonus = longsword.config.attributes.get(0);
        var multiply = longsword.config.attributes.get(1);
        // Expected defaults: first spell_power:fire at 2, then minecraft:generic.attack_damage at
        // -0.2.
        assertEquals(List.of("spell_power:fire", 2F, "minecraft:generic.attack_damage", -0.2F),
                List.of(bonus.attribute, bonus.value, multiply.attribute, multiply.value));
        assertEquals(List.of("spellblades:greater_fire_spellstrike", "spellblades:fire_wave"),
                longsword.spellContainer.spell_ids());
    }

    @Test
    void everyArmorPieceHasARendererWithItsSetsModelAndTexture() {
        var textures = new ArrayList<ResourceLocation>();
        for (var set : SETS) {
            var renderer = ArmorRenderers.get(BuiltInRegistries.ITEM.get(id(set + "_helmet")));
            // All four pieces of a set must return the very renderer the helmet has.
            PIECES.forEach(piece -> assertEquals(renderer, ArmorRenderers.get(BuiltInRegistries.ITEM.get(id(set + piece)))));
            for (var resource : List.of(renderer.model(), renderer.texture())) {
                // Looked up on the classpath under /assets/spellblades/. The message names the
                // missing resource id.
                assertNotNull(getClass().getResource("/assets/spellblades/" + resource.getPath()), resource.toString());
            }
            textures.add(renderer.texture());
        }
        // No two sets share a texture.
        assertEquals(7, Set.copyOf(textures).size());
    }

    @Test
    void platformTargetIsNeoForge() {
        // getCurrentTarget has to report neoforge under this platform.
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }
}
