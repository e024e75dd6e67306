/*
 * Client-only setup: it wires the arc sync packet to `SpellArcs` and attaches a geo armor renderer
 * to every Spellblades armor set. Each received payload is handed to the client thread before
 * `SpellArcs.handleSync` queues it. All seven sets share one model, and each set gets its own
 * texture.
 */
package net.prirora.spellblades.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.rpg_foundation.armor_api.client.ArmorRenderers;
import net.rpg_foundation.armor_api.client.GeoArmorRenderer;
import net.prirora.spellblades.Spellblades;
import net.prirora.spellblades.client.arc.SpellArcs;
import net.prirora.spellblades.item.SpellbladeArmors;
import net.prirora.spellblades.network.ArcSyncPayload;
import net.spell_engine.prirora.item.Armor;

@OnlyIn(Dist.CLIENT)
public final class SpellbladesClient {

    private SpellbladesClient() { }

    public static void initialize() {
        // `execute` moves the handling onto the client's main thread, so `SpellArcs`' pending list
        // is only changed on the same thread that iterates it in `tick`.
        ClientPlayNetworking.registerGlobalReceiver(ArcSyncPayload.ID, (payload, context) ->
                context.client().execute(() -> SpellArcs.handleSync(payload)));

        // The texture name becomes a path, for example "spellblade_fire" gives
        // "textures/armor/spellblade_fire.png" in the mod namespace.
        registerRenderer(SpellbladeArmors.rune, "spellblade_armor");
        registerRenderer(SpellbladeArmors.runegleam, "spellblade_arcane");
        registerRenderer(SpellbladeArmors.runeblaze, "spellblade_fire");
        registerRenderer(SpellbladeArmors.runefrost, "spellblade_frost");
        registerRenderer(SpellbladeArmors.netherite_runegleam, "spellblade_arcane_netherite");
        registerRenderer(SpellbladeArmors.netherite_runeblaze, "spellblade_fire_netherite");
        registerRenderer(SpellbladeArmors.netherite_runefrost, "spellblade_frost_netherite");
    }

    // All Spellblades armor shares one body model and uses a texture per variant.
    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(Spellblades.MOD_ID, "geo/spellblade.geo.json");

    /**
     * Binds one renderer instance to all four pieces of the set, so head, chest, legs and feet
     * draw the same model with the same texture.
     */
    private static void registerRenderer(Armor.Set set, String textureName) {
        var renderer = GeoArmorRenderer.of(MODEL,
                ResourceLocation.fromNamespaceAndPath(Spellblades.MOD_ID, "textures/armor/" + textureName + ".png"));
        ArmorRenderers.register(renderer, new ItemLike[]{set.head, set.chest, set.legs, set.feet});
    }
}
