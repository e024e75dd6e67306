package net.prirora.spellblades.client.arc;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

// Points on an arc's surface, in world coordinates.
@OnlyIn(Dist.CLIENT)
public final class ArcGeometry {
    // Width in blocks of a thrust's band at width scale 1.
    private static final float THRUST_WIDTH = 0.5F;

    private ArcGeometry() { }

    /**
     * progress runs along the swing from 0 to 1. For a sweep, radialT runs from the frame's origin
     * (0) out to the swing's range (1), and the sweep turns in the forward/right plane from the
     * right side of halfAngle() to the left (left to right when reversed). For a thrust, the band
     * reaches along forward out to progress times the range, and radialT crosses its width.
     */
    public static Vec3 surfacePoint(ArcSwing swing, ArcFrame frame, float progress, float radialT) {
        if (swing.isThrust()) {
            var along = frame.forward().scale(progress * swing.range() * swing.lengthScale());
            var across = frame.right().scale((radialT - 0.5F) * THRUST_WIDTH * swing.widthScale());
            return frame.origin().add(along).add(across);
        }
        float side = swing.reversed() ? -1F : 1F;
        double angle = Math.toRadians(side * Mth.lerp(progress, swing.halfAngle(), -swing.halfAngle()));
        double radius = radialT * swing.range();
        var along = frame.forward().scale(Math.cos(angle) * radius * swing.lengthScale());
        var across = frame.right().scale(Math.sin(angle) * radius * swing.widthScale());
        return frame.origin().add(along).add(across);
    }
}
