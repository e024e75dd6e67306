/*
 * Loads the mod's two config files and registers the creative tab and the items built from them.
 * `init` runs four steps in a fixed order: `prepare` refreshes both configs, `registerItemGroup`
 * builds the tab, `registerItems` reads `itemConfig.value`, and `initRuntime` registers server
 * networking and saves both configs. `registerItems` must run after `prepare`, because it reads
 * the equipment values that the refresh provides. Other code reads the tweaks through `tweaks()`
 * instead of holding the value, so it always sees the manager's current value.
 */
package net.prirora.spellblades;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.prirora.spellblades.config.Default;
import net.prirora.spellblades.config.TweaksConfig;
import net.prirora.spellblades.item.Group;
import net.prirora.spellblades.item.SpellbladeArmors;
import net.prirora.spellblades.item.SpellbladeWeapons;
import net.prirora.spellblades.network.SpellbladesNetworking;
import net.spell_engine.prirora.config.ConfigFile;
import net.tiny_config.ConfigManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Spellblades {
    public static final String MOD_ID = "spellblades";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static ConfigManager<ConfigFile.Equipment> itemConfig = new ConfigManager<>("equipment", Default.itemConfig)
            .builder()
            .setDirectory(MOD_ID)
            .sanitize(true)
            .build();

    public static ConfigManager<TweaksConfig> tweaksConfig = new ConfigManager<>("tweaks", new TweaksConfig())
            .builder()
            .setDirectory(MOD_ID)
            .sanitize(true)
            .build();

    /**
     * Returns the manager's live value on every call, so callers pick up whatever the last refresh
     * loaded.
     */
    public static TweaksConfig tweaks() { return tweaksConfig.value; }

    private Spellblades() { }

    public static void prepare() {
        itemConfig.refresh();
        tweaksConfig.refresh();
    }

    public static void registerItemGroup() {
        var title = Component.translatable("itemGroup." + MOD_ID + ".general");
        // The icon is a supplier, so the runegleam chest item is only looked up when the tab asks
        // for its icon, not when the tab is built.
        Group.SPELLBLADES = FabricItemGroup.builder()
                .icon(() -> new ItemStack(SpellbladeArmors.runegleam.chest))
                .title(title)
                .build();
        // `Group.SPELLBLADES` is assigned just above, so the tab stored in `Group` and the one
        // registered under `Group.KEY` are the same object.
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Group.KEY, Group.SPELLBLADES);
    }

    /**
     * Each family registers its materials before its item sets, and both sets come from the
     * refreshed equipment config.
     */
    public static void registerItems() {
        SpellbladeArmors.registerMaterials();
        SpellbladeArmors.register(itemConfig.value.armor_sets);
        SpellbladeWeapons.registerMaterials();
        SpellbladeWeapons.register(itemConfig.value.weapons);
    }

    public static void initRuntime() {
        LOGGER.info("Initializing Spellblades");
        SpellbladesNetworking.registerServer();
        itemConfig.save();
        tweaksConfig.save();
    }

    public static void init() {
        prepare();
        registerItemGroup();
        registerItems();
        initRuntime();
    }
}
