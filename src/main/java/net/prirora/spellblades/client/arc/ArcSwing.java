package net.prirora.spellblades.client.arc;

import net.minecraft.util.Mth;
import net.spell_engine.api.spell.Spell;

// Shape description of one swing.
public record ArcSwing(
        // Reach in blocks. Clamped to MAX_RANGE.
        float range,
        // Swept coverage in degrees; <= 0 means unrestricted, rendered as a thrust.
        float arcDegrees,
        // Rotation of the swing plane about the gaze axis.
        float roll,
        // Scale factors taken from the spell's melee hitbox.
        float lengthScale,
        float widthScale,
        float heightScale,
        // Ticks the arc takes to play.
        int swingTicks,
        // Swing the other way (mirrors the sweep).
        boolean reversed
) {
    /**
     * Once sanitised, a negative arc becomes 0, so it counts as a thrust.
     */
    public boolean unrestrictedAngle() { return arcDegrees <= 0F; }
    public boolean isThrust() { return unrestrictedAngle(); }
    /**
     * Arcs above 180 degrees raise the half-angle cap from 90 to 180.
     */
    public boolean fullCircle() { return arcDegrees > 180F; }

    // Half-angle of the swept sector: capped at 90° unless the arc exceeds 180°, then at 180°.
    // Unrestricted arcs use the cap.
    public float halfAngle() {
        float max = fullCircle() ? 180F : 90F;
        // For example, 120 gives 60, 150 gives 75, 200 gives 100, and 0 (a thrust) gives 90.
        return unrestrictedAngle() ? max : Math.min(arcDegrees * 0.5F, max);
    }

    public ArcSwing sanitised() {
        return new ArcSwing(
                Mth.clamp(range, 0.1F, MAX_RANGE),
                Mth.clamp(arcDegrees, 0F, 360F),
                roll,
                Math.max(0.01F, lengthScale),
                Math.max(0.01F, widthScale),
                Math.max(0.01F, heightScale),
                Mth.clamp(swingTicks, 1, MAX_SWING_TICKS),
                reversed);
    }

    // Hard caps so a bad config cannot produce a degenerate or unbounded arc.
    private static final float MAX_RANGE = 64F;
    private static final int MAX_SWING_TICKS = 100;

    // Builds the swing from a melee hitbox.
    public static ArcSwing of(float range, Spell.Delivery.Melee.HitBox hitBox, int swingTicks, boolean reversed) {
        // Built swings are always sanitised.
        return new ArcSwing(range, hitBox.arc, hitBox.roll, hitBox.length, hitBox.width, hitBox.height, swingTicks, reversed).sanitised();
    }
}
