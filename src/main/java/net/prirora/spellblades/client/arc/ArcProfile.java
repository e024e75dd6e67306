package net.prirora.spellblades.client.arc;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.prirora.spellblades.Spellblades;
import net.prirora.spellblades.config.TweaksConfig;

// School-tinted visual profile for one arc.
public record ArcProfile(
        ResourceLocation texture,
        float red,
        float green,
        float blue,
        // Overall opacity at the arc's brightest point.
        float alpha,
        int sweepSegments,
        int bladeSegments,
        // Portion of a sweep's length carrying color. 1.0 = colour the full swing.
        float trail,
        // Fraction of the blade width (from the centre) that stays fully opaque; 0 = fade from the very centre.
        float innerFraction,
        // Blade thickness.
        float thickness,
        int fadeOutTicks,
        // Whether the blade is rendered emissive; taken from the tweaks config when the profile is built.
        boolean emissive,
        // School particle emitted along the blade; null = none.
        ParticleOptions particle
) {
    public static final ResourceLocation SWEEP_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            Spellblades.MOD_ID, "textures/effect/arc_sweep.png");
    public static final ResourceLocation THRUST_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            Spellblades.MOD_ID, "textures/effect/arc_thrust.png");

    /**
     * An opacity of 0 in the tweaks config gives alpha 0, which hides the arc.
     */
    public boolean isVisible() { return alpha > 0F; }

    // Builds a profile for the given tint and particle; opacity, fade, emissive and particle toggles
    // come from the tweaks config.
    private static ArcProfile of(float r, float g, float b, ParticleOptions particle, boolean thrust) {
        // Tweaks are read when the profile is built. Later config changes only affect profiles
        // built afterwards.
        TweaksConfig t = Spellblades.tweaks();
        return new ArcProfile(
                thrust ? THRUST_TEXTURE : SWEEP_TEXTURE, r, g, b,
                (thrust ? 0.7F : 0.78F) * t.opacity(),
                thrust ? 28 : 30, thrust ? 8 : 6,
                1F, // trail: colour the full arc
                // Thrusts fade from the very centre; swings keep an opaque centre.
                thrust ? 0F : 0.14F,
                thrust ? 0.06F : 0.08F,
                t.fadeOutTicks(), t.arc_emissive,
                t.particlesEnabled() ? particle : null);
    }

    public static ArcProfile arcane(boolean thrust) { return of(0.72F, 0.55F, 1.0F, ParticleTypes.ENCHANT, thrust); }
    public static ArcProfile fire(boolean thrust) { return of(1.0F, 0.55F, 0.22F, ParticleTypes.FLAME, thrust); }
    public static ArcProfile frost(boolean thrust) { return of(0.55F, 0.85F, 1.0F, ParticleTypes.SNOWFLAKE, thrust); }
    public static ArcProfile neutral(boolean thrust) { return of(1.0F, 0.97F, 0.9F, ParticleTypes.CRIT, thrust); }

    // Resolves the profile for a school path ("fire"/"frost"/"arcane", null for neutral).
    public static ArcProfile forSchool(String schoolPath, boolean thrust) {
        if (schoolPath == null) return neutral(thrust);
        // Only the path is matched. Unknown paths fall back to neutral.
        return switch (schoolPath) {
            case "fire" -> fire(thrust);
            case "frost" -> frost(thrust);
            case "arcane" -> arcane(thrust);
            default -> neutral(thrust);
        };
    }
}
