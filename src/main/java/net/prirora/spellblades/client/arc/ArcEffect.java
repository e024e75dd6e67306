package net.prirora.spellblades.client.arc;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// One playing arc: its swing, its profile and the frame captured at spawn, aged in client ticks.
@OnlyIn(Dist.CLIENT)
public final class ArcEffect {
    private final ArcSwing swing;
    private final ArcProfile profile;
    private final ArcFrame origin;
    private int age;
    // Sweep progress that particles have been emitted up to.
    private float emittedTo;

    /**
     * The caster is not followed: the arc stays in the frame captured at spawn.
     */
    public ArcEffect(ArcSwing swing, ArcProfile profile, LivingEntity caster, ArcFrame origin) {
        this.swing = swing;
        this.profile = profile;
        this.origin = origin;
    }

    public ArcSwing swing() { return swing; }
    public ArcProfile profile() { return profile; }

    public void tick() { age++; }

    // The sweep plays over swingTicks, then the arc fades out over fadeOutTicks.
    public boolean isExpired() { return age >= swing.swingTicks() + profile.fadeOutTicks(); }

    // Sweep progress reached, from 0 at spawn to 1 once the swing has played.
    public float leadingEdge(float tickDelta) {
        return Mth.clamp((age + tickDelta) / swing.swingTicks(), 0F, 1F);
    }

    public float emittedTo() { return emittedTo; }
    public void setEmittedTo(float emittedTo) { this.emittedTo = emittedTo; }

    public ArcFrame resolveFrame(float tickDelta) { return origin; }

    // Opacity factor: 1 while the swing plays, falling to 0 over fadeOutTicks after it ends.
    public float fade(float tickDelta) {
        float over = age + tickDelta - swing.swingTicks();
        return over <= 0F ? 1F : Mth.clamp(1F - over / Math.max(1, profile.fadeOutTicks()), 0F, 1F);
    }
}
