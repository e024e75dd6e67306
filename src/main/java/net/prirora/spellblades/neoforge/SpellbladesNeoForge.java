/*
 * Boots the mod on NeoForge: shared preparation, a RegisterEvent listener on the mod bus, runtime
 * setup, and then client-only setup when running on the physical client.
 */
package net.prirora.spellblades.neoforge;

import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.prirora.spellblades.Spellblades;
import net.prirora.spellblades.client.SpellbladesClient;
import net.prirora.spellblades.item.SpellbladeArmors;
import net.prirora.spellblades.neoforge.client.ArcRenderHook;

@Mod("spellblades")
public final class SpellbladesNeoForge {

    public SpellbladesNeoForge(IEventBus modBus) {
        Spellblades.prepare();
        modBus.addListener(RegisterEvent.class, SpellbladesNeoForge::register);
        Spellblades.initRuntime();
        // FMLEnvironment.dist is the physical side, so a dedicated server skips client
        // initialization and the render hook.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            SpellbladesClient.initialize();
            ArcRenderHook.register();
        }
    }

    private static void register(RegisterEvent event) {
        // Each lambda runs only for the event matching its registry key, and each ignores the
        // helper argument.
        event.register(Registries.ARMOR_MATERIAL, helper -> SpellbladeArmors.registerMaterials());
        event.register(Registries.ITEM, helper -> Spellblades.registerItems());
        event.register(Registries.CREATIVE_MODE_TAB, helper -> Spellblades.registerItemGroup());
    }
}
