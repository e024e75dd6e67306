package net.prirora.spellblades.client.arc;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

// Orthonormal view frame of one entity: origin plus forward, up and right axes.
public record ArcFrame(Vec3 origin, Vec3 forward, Vec3 up, Vec3 right) {

    public static ArcFrame of(LivingEntity caster, float tickDelta) {
        var eye = caster.getEyePosition(tickDelta);
        // Lower the origin below the eyes, scaled by the caster's height and age scale.
        var anchor = eye.subtract(0, caster.getBbHeight() * 0.15 * caster.getAgeScale(), 0);
        return of(anchor, caster.getViewYRot(tickDelta), caster.getViewXRot(tickDelta));
    }

    // Builds a frame from an explicit origin and view rotation.
    public static ArcFrame of(Vec3 origin, float yaw, float pitch) {
        var forward = Vec3.directionFromRotation(pitch, yaw).normalize();
        // Screen-up of the view: directionFromRotation(pitch + 90, yaw) points the opposite way.
        var up = Vec3.directionFromRotation(pitch + 90F, yaw).reverse().normalize();
        // right = forward × up, which completes the orthonormal basis.
        var right = forward.cross(up);
        return new ArcFrame(origin, forward, up, right);
    }

    // Rotates the up/right axes about the forward axis by `degrees`.
    public ArcFrame rolled(float degrees) {
        // A roll that is effectively zero returns this frame unchanged.
        if (Math.abs(degrees) < 0.0001F) {
            return this;
        }
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        // A plane rotation of up/right keeps both axes unit length and perpendicular, so the frame
        // stays orthonormal.
        var newRight = right.scale(cos).subtract(up.scale(sin));
        var newUp = up.scale(cos).add(right.scale(sin));
        return new ArcFrame(origin, forward, newUp, newRight);
    }
}
