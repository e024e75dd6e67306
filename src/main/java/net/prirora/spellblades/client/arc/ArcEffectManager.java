/*
 * Owns the client's live arc effects in one static list that nothing synchronizes. `spawn` appends
 * an effect with a frame fixed at spawn time. `tick` emits particles for each effect's new
 * progress, advances it, and drops it once expired. `render` draws each effect whose origin is
 * within the configured distance of the camera. `clear` empties the list when the caller resets
 * state.
 */
package net.prirora.spellblades.client.arc;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.prirora.spellblades.Spellblades;

@OnlyIn(Dist.CLIENT)
public final class ArcEffectManager {

    /**
     * Insertion-ordered list; effects are removed through the iterator in `tick`, and `render`
     * iterates it read-only.
     */
    private static final List<ArcEffect> ACTIVE = new ArrayList<>();
    // Particles emitted per unit of sweep progress at density 1.
    private static final int PARTICLE_STEPS = 12;

    private ArcEffectManager() { }

    public static void spawn(LivingEntity caster, ArcSwing swing, ArcProfile profile) {
        // The frame is taken from the caster once, at partial tick 1 and rotated by the swing's
        // roll.
        var origin = ArcFrame.of(caster, 1F).rolled(swing.roll());
        ACTIVE.add(new ArcEffect(swing, profile, caster, origin));
    }

    public static void tick() {
        if (ACTIVE.isEmpty()) {
            return;
        }
        var client = Minecraft.getInstance();
        var world = client.level;
        // Without a loaded level nothing can emit or render, so every remaining effect is dropped
        // at once.
        if (world == null) {
            ACTIVE.clear();
            return;
        }
        var iterator = ACTIVE.iterator();
        while (iterator.hasNext()) {
            var effect = iterator.next();
            emitParticles(effect, world);
            // Particles are emitted before the tick and the expiry check, so an effect on its last
            // tick still emits for the progress it had reached.
            effect.tick();
            if (effect.isExpired()) {
                iterator.remove();
            }
        }
    }

    // Emits particles near the outer part of the blade, along the sweep progress made since the last emission.
    // The particle count scales with that progress and the configured density.
    private static void emitParticles(ArcEffect effect, ClientLevel world) {
        var profile = effect.profile();
        if (profile.particle() == null) {
            return;
        }
        float leadingEdge = effect.leadingEdge(1F);
        float from = effect.emittedTo();
        // Skips progress gains under 0.001, so a stalled or finished sweep adds no particles.
        if (leadingEdge - from < 0.001F) {
            return;
        }
        var swing = effect.swing();
        var origin = effect.resolveFrame(1F);
        // Worked example: a gain of 0.25 at density 1 gives round(0.25 × 12) = 3 particles. At
        // density 0.1, round(0.3) is 0, and the `max` raises it to 1.
        int segments = Math.max(1, Math.round((leadingEdge - from) * PARTICLE_STEPS * Spellblades.tweaks().particleDensity()));
        for (int index = 0; index < segments; index++) {
            // Using (index + 1) / segments places the first point just past `from` and the last
            // exactly on the leading edge, so the previous edge is not emitted twice.
            float progress = Mth.lerp((index + 1F) / segments, from, leadingEdge);
            // Picks a random radius between 0.65 and 1 of the blade, keeping particles on its
            // outer part.
            float radialT = Mth.lerp(world.random.nextFloat(), 0.65F, 1F);
            var point = ArcGeometry.surfacePoint(swing, origin, progress, radialT);
            world.addParticle(profile.particle(), point.x, point.y, point.z, 0, 0, 0);
        }
        // Records how far emission reached, so the next tick only covers new progress.
        effect.setEmittedTo(leadingEdge);
    }

    public static void render(PoseStack matrices, Camera camera, MultiBufferSource buffers, float tickDelta) {
        if (ACTIVE.isEmpty()) {
            return;
        }
        // Skip effects beyond the configured render distance.
        double renderDistance = Spellblades.tweaks().renderDistance();
        // Compares squared distances to avoid a square root; a distance of 32 gives a limit of
        // 1024.
        double distanceCulledSq = renderDistance * renderDistance;
        var cameraPos = camera.getPosition();
        matrices.pushPose();
        // Shifts the pose into world space relative to the camera, so `ArcRenderer` can use world
        // coordinates. The push and pop keep the caller's pose unchanged.
        matrices.translate(-cameraPos.x, -cameraPos.y, -cameraPos.z);
        for (var effect : ACTIVE) {
            if (effect.resolveFrame(tickDelta).origin().distanceToSqr(cameraPos) > distanceCulledSq) {
                continue;
            }
            ArcRenderer.render(effect, matrices, buffers, tickDelta);
        }
        matrices.popPose();
    }

    public static void clear() {
        ACTIVE.clear();
    }
}
