/*
 * Plain settings object: public fields hold raw values, and the accessor methods clamp them into
 * fixed ranges before callers use them.
 */
package net.prirora.spellblades.config;

import net.minecraft.util.Mth;

public class TweaksConfig {
    public boolean ignore_items_required_mods = false;

    // Visual arcs

    public boolean visual_arcs = true;
    public float arc_opacity = 1.0F;
    public boolean arc_emissive = true;
    public int arc_fade_out_ticks = 4;
    public boolean arc_particles = true;
    public float arc_particle_density = 1.0F;
    public double arc_render_distance = 96.0;

    public float opacity() { return Mth.clamp(arc_opacity, 0.0F, 1.0F); }
    /**
     * For example, a configured 100 becomes 40 and -3 becomes 0.
     */
    public int fadeOutTicks() { return Mth.clamp(arc_fade_out_ticks, 0, 40); }
    public float particleDensity() { return Mth.clamp(arc_particle_density, 0.0F, 4.0F); }
    public double renderDistance() { return Mth.clamp(arc_render_distance, 0.0, 256.0); }
    /**
     * A density of -1 clamps to 0, which fails the check and turns particles off even when the
     * flag is true.
     */
    public boolean particlesEnabled() { return arc_particles && particleDensity() > 0.0F; }
}
