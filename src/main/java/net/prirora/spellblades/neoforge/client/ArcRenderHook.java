/*
 * Hooks the arcs into NeoForge's game event bus. Each end-of-tick event advances them through
 * SpellArcs.tick, and each level render at the after-particles stage draws them through
 * ArcEffectManager using the client's shared buffer source and the frame's partial tick. None of
 * this happens until register is called.
 */
package net.prirora.spellblades.neoforge.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.prirora.spellblades.client.arc.ArcEffectManager;
import net.prirora.spellblades.client.arc.SpellArcs;

// Joins the arcs to NeoForge's client tick and level rendering.
@OnlyIn(Dist.CLIENT)
public final class ArcRenderHook {

    private ArcRenderHook() { }

    public static void register() {
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> SpellArcs.tick());
        NeoForge.EVENT_BUS.addListener(RenderLevelStageEvent.class, ArcRenderHook::render);
    }

    // Translucent arcs are drawn once a frame, after particles.
    private static void render(RenderLevelStageEvent event) {
        // RenderLevelStageEvent fires once for every stage of a frame. Without this check the arcs
        // would be drawn several times per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        ArcEffectManager.render(event.getPoseStack(), event.getCamera(),
                Minecraft.getInstance().renderBuffers().bufferSource(),
                event.getPartialTick().getGameTimeDeltaPartialTick(false));
    }
}
