// Stand-in for Minecraft's ParticleTypes: the particles the arcs emit.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions ENCHANT = new ParticleOptions("enchant");
    public static final ParticleOptions FLAME = new ParticleOptions("flame");
    public static final ParticleOptions SNOWFLAKE = new ParticleOptions("snowflake");
    public static final ParticleOptions CRIT = new ParticleOptions("crit");
}
