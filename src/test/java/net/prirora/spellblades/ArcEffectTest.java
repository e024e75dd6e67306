/*
 * Drives arcs end to end through Host. The tests cover clamping of the tweaks file, particle
 * emission while a sweep plays, the alpha falling during fade-out until expiry, and the cutoffs
 * for render distance, leaving the world and zero opacity. Each test starts from default tweaks
 * and a freshly entered world, so arcs left by one test do not carry into the next.
 */
package net.prirora.spellblades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;
import net.prirora.spellblades.client.arc.ArcEffectManager;
import net.prirora.spellblades.client.arc.ArcProfile;
import net.prirora.spellblades.client.arc.ArcSwing;
import net.prirora.spellblades.config.TweaksConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ArcEffectTest {
    // A 120 degree sweep of range 3 over 4 ticks.
    static final ArcSwing SWING = new ArcSwing(3F, 120F, 0F, 1F, 1F, 1F, 4, false);

    @BeforeAll
    static void load() throws Exception { Host.load(); }

    @BeforeEach
    void reset() {
        Spellblades.tweaksConfig.value = new TweaksConfig();
        Host.enterWorld();
    }

    static int particlesInTick() {
        int before = Host.CLIENT.level.particles.size();
        Host.tick();
        return Host.CLIENT.level.particles.size() - before;
    }

    @Test
    void tweaksFileIsReadClampedAndZeroDensityStopsParticles() throws Exception {
        // Every value is out of range: opacity 1.5 is clamped to 1, fade-out 99 to 40, render
        // distance 999 to 256, and a negative density turns particles off.
        Host.config("tweaks.json", """
                {"arc_opacity": 1.5, "arc_fade_out_ticks": 99, "arc_particle_density": -1, "arc_render_distance": 999}
                """);
        Spellblades.prepare();
        var tweaks = Spellblades.tweaks();
        assertEquals(1F, tweaks.opacity());
        assertEquals(40, tweaks.fadeOutTicks());
        assertEquals(256.0, tweaks.renderDistance());
        assertFalse(tweaks.particlesEnabled());
        ArcEffectManager.spawn(Host.CLIENT.player, SWING, ArcProfile.fire(false));
        assertEquals(0, particlesInTick());
        // Deletes the file so that later loads fall back to defaults.
        Host.config("tweaks.json", null);
    }

    @Test
    void arcEmitsAlongItsProgressThenFadesAndExpires() {
        Spellblades.tweaks().arc_particle_density = 2F;
        var profile = ArcProfile.fire(false);
        ArcEffectManager.spawn(Host.CLIENT.player, SWING, profile);
        for (int tick = 1; tick <= 4; tick++) {
            // The 4-tick swing advances 0.25 of its progress each tick, so the count is the same
            // on every tick of the sweep.
            assertEquals(6, particlesInTick(), "0.25 of progress at density 2");
        }
        var eye = Host.CLIENT.player.getEyePosition(1F);
        // Distances are measured from 0.27 below the eye. Every particle has to lie in the outer
        // part of the blade, from 0.65 of the range of 3 out to 3.
        var origin = eye.subtract(0, 1.8 * 0.15, 0);
        for (var particle : Host.CLIENT.level.particles) {
            double distance = Math.sqrt(particle.position().distanceToSqr(origin));
            assertTrue(distance >= 0.65 * 3 - 1e-4 && distance <= 3 + 1e-4, "on the outer blade: " + distance);
        }
        int[] maxAlpha = new int[9];
        for (int tick = 5; tick <= 8; tick++) {
            assertEquals(0, particlesInTick());
            // With 4 fade-out ticks the arc expires at age 4 + 4, so it is drawn on ticks 5 to 7
            // and is gone on tick 8.
            assertEquals(tick < 8 ? 1 : 0, Host.render());
            maxAlpha[tick] = Host.BUFFERS.vertices.stream().mapToInt(v -> v.color() >>> 24).max().orElse(0);
        }
        // Half a tick into the second fade-out tick: 1.5 of 4 fade-out ticks gone.
        assertEquals(Math.round(profile.alpha() * 255F * (1 - 1.5F / 4)), maxAlpha[5]);
        assertTrue(maxAlpha[6] < maxAlpha[5] && maxAlpha[7] < maxAlpha[6]);
    }

    @Test
    void arcIsNotDrawnBeyondRenderDistanceOrAtOpacityZeroAndLeavingClearsIt() {
        Spellblades.tweaks().arc_render_distance = 8;
        ArcEffectManager.spawn(Host.CLIENT.player, SWING, ArcProfile.fire(false));
        // At distance 7 the arc is inside the range of 8; at distance 9 it is culled.
        assertEquals(1, Host.render(new Vec3(0, 0, 7), 0.5F));
        assertEquals(0, Host.render(new Vec3(0, 0, 9), 0.5F));
        // A tick taken with no level clears the arcs, so nothing is drawn in the next world.
        Host.CLIENT.level = null;
        Host.tick();
        Host.CLIENT.level = new ClientLevel();
        assertEquals(0, Host.render());

        // At opacity 0 the frame may still open a buffer, but it must receive no vertices.
        Spellblades.tweaks().arc_opacity = 0F;
        ArcEffectManager.spawn(Host.CLIENT.player, SWING, ArcProfile.fire(false));
        Host.render();
        assertTrue(Host.BUFFERS.vertices.isEmpty());
    }
}
