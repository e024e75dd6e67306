/*
 * Checks the one-call start Spellblades.init using an equipment file that overrides only the rune
 * set. The registrations must equal those from the NeoForge start. The rune helmet must take the
 * file's values, while untouched sets keep their defaults and are written back into the file.
 */
package net.prirora.spellblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.core.registries.BuiltInRegistries;
import net.spell_engine.prirora.item.Armor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpellbladesInitTest {
    @BeforeAll
    static void init() throws Exception {
        Host.config("tweaks.json", null);
        Host.config("equipment.json", """
                {"armor_sets": {"rune": {"armor_toughness": 5,
                  "head": {"armor": 9, "attributes": []}, "chest": {"armor": 9, "attributes": []},
                  "legs": {"armor": 9, "attributes": []}, "feet": {"armor": 9, "attributes": []}}}}
                """);
        Spellblades.init();
    }

    @Test
    void initRegistersArmorWeaponsAndTab() {
        SpellbladesNeoForgeTest.assertRegistered();
    }

    @Test
    void equipmentEntryReplacesThatSetsDefaults() throws Exception {
        var rune = (Armor.CustomItem) BuiltInRegistries.ITEM.get(SpellbladesNeoForgeTest.id("rune_helmet"));
        assertEquals(9, rune.config.armor);
        // Toughness comes from the set-level armor_toughness, not from the piece.
        assertEquals(5F, rune.toughness);
        assertTrue(rune.config.attributes.isEmpty());
        var runegleam = (Armor.CustomItem) BuiltInRegistries.ITEM.get(SpellbladesNeoForgeTest.id("runegleam_helmet"));
        assertEquals(3, runegleam.config.armor);
        assertEquals(1F, runegleam.toughness);
        // Runegleam is absent from the file, so it keeps its defaults: armor 3, toughness 1 and
        // three attributes.
        assertEquals(3, runegleam.config.attributes.size());
        // Sets missing from the file are added to it, here netherite_runefrost.
        assertTrue(Files.readString(Host.CONFIG.resolve("equipment.json")).contains("\"netherite_runefrost\""));
    }
}
