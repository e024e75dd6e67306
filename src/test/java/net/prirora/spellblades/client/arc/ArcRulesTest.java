/*
 * Checks the arc rules against hand-worked numbers: how ArcSwing.sanitised clamps its fields and
 * how halfAngle follows the arc, how ArcProfile.forSchool picks a particle and a texture, how
 * ArcFrame builds and rolls an orthonormal basis, and where ArcGeometry.surfacePoint puts sweep
 * and thrust points. Vectors are compared through assertVec.
 */
package net.prirora.spellblades.client.arc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ArcRulesTest {
    /**
     * A squared distance within 1e-8 allows a vector error of up to about 1e-4, since sqrt(1e-8)
     * is 1e-4.
     */
    static void assertVec(Vec3 expected, Vec3 actual) {
        assertEquals(0, expected.distanceToSqr(actual), 1e-8);
    }

    static void assertOrthonormal(ArcFrame frame) {
        for (var axis : new Vec3[]{frame.forward(), frame.up(), frame.right()}) {
            assertEquals(1, axis.length(), 1e-6);
        }
        assertEquals(0, frame.forward().dot(frame.up()), 1e-6);
        assertEquals(0, frame.forward().dot(frame.right()), 1e-6);
        assertEquals(0, frame.up().dot(frame.right()), 1e-6);
    }

    @Test
    void swingIsSanitisedAndItsHalfAngleCapped() {
        // Traced: 100 caps at 64, arc -20 rises to 0, 0 and -1 rise to 0.01, and the int 0 rises
        // to 1; an arc of 0 makes a thrust whose half-angle is 90.
        var swing = new ArcSwing(100F, -20F, 5F, 0F, -1F, 0.5F, 0, true).sanitised();
        assertEquals(new ArcSwing(64F, 0F, 5F, 0.01F, 0.01F, 0.5F, 1, true), swing);
        assertTrue(swing.isThrust());
        assertEquals(90F, swing.halfAngle());
        // Sanitising caps the half-angle at 180; an unsanitised swing just halves its arc, so 200
        // gives 100.
        assertEquals(180F, new ArcSwing(1F, 400F, 0F, 1F, 1F, 1F, 5, false).sanitised().halfAngle());
        assertEquals(60F, new ArcSwing(1F, 120F, 0F, 1F, 1F, 1F, 5, false).halfAngle());
        assertEquals(100F, new ArcSwing(1F, 200F, 0F, 1F, 1F, 1F, 5, false).halfAngle());
    }

    @Test
    void profileFollowsTheSchoolPathAndTheShape() {
        assertSame(ParticleTypes.FLAME, ArcProfile.forSchool("fire", false).particle());
        assertSame(ParticleTypes.SNOWFLAKE, ArcProfile.forSchool("frost", false).particle());
        assertSame(ParticleTypes.ENCHANT, ArcProfile.forSchool("arcane", false).particle());
        // Holy and null both get CRIT.
        assertSame(ParticleTypes.CRIT, ArcProfile.forSchool("holy", false).particle());
        assertSame(ParticleTypes.CRIT, ArcProfile.forSchool(null, false).particle());
        var thrust = ArcProfile.forSchool("fire", true);
        assertEquals(ArcProfile.THRUST_TEXTURE, thrust.texture());
        assertEquals(0F, thrust.innerFraction());
        assertEquals(ArcProfile.SWEEP_TEXTURE, ArcProfile.forSchool("fire", false).texture());
    }

    @Test
    void frameIsOrthonormalAndRollTurnsUpAndRightAboutForward() {
        // Zero angles face +z, with up +y and right -x.
        var level = ArcFrame.of(Vec3.ZERO, 0F, 0F);
        assertVec(new Vec3(0, 0, 1), level.forward());
        assertVec(new Vec3(0, 1, 0), level.up());
        assertVec(new Vec3(-1, 0, 0), level.right());
        // A 90-degree roll keeps forward, turns the old right into up and turns the old up into
        // minus right.
        var rolled = level.rolled(90F);
        assertVec(level.forward(), rolled.forward());
        assertVec(level.right(), rolled.up());
        assertVec(level.up().reverse(), rolled.right());
        assertSame(level, level.rolled(0F));
        assertOrthonormal(ArcFrame.of(Vec3.ZERO, 37F, -52F).rolled(33F));
    }

    @Test
    void sweepRunsFromRightToLeftAndThrustGrowsAlongForward() {
        var frame = ArcFrame.of(new Vec3(1, 2, 3), 0F, 0F);
        var sweep = new ArcSwing(2F, 120F, 0F, 1F, 1F, 1F, 5, false);
        // Half of 120 is 60, so each end lies 2·sin60 ≈ 1.732 sideways and 2·cos60 = 1 forward of
        // (1,2,3); right is -x, so fraction 0 starts at x = 1 − 1.732.
        double side = 2 * Math.sin(Math.toRadians(60));
        assertVec(new Vec3(1 - side, 2, 4), ArcGeometry.surfacePoint(sweep, frame, 0F, 1F));
        assertVec(new Vec3(1 + side, 2, 4), ArcGeometry.surfacePoint(sweep, frame, 1F, 1F));
        assertVec(new Vec3(1, 2, 3), ArcGeometry.surfacePoint(sweep, frame, 0.3F, 0F));
        var reversed = new ArcSwing(2F, 120F, 0F, 1F, 1F, 1F, 5, true);
        assertVec(new Vec3(1 + side, 2, 4), ArcGeometry.surfacePoint(reversed, frame, 0F, 1F));
        assertVec(new Vec3(1 - side, 2, 4), ArcGeometry.surfacePoint(reversed, frame, 1F, 1F));
        // An arc of 0 moves along forward by progress times radius: 0.5 × 2 = 1, and 1 × 2 = 2.
        var thrust = new ArcSwing(2F, 0F, 0F, 1F, 1F, 1F, 5, false);
        assertVec(new Vec3(1, 2, 4), ArcGeometry.surfacePoint(thrust, frame, 0.5F, 0.5F));
        assertVec(new Vec3(1, 2, 5), ArcGeometry.surfacePoint(thrust, frame, 1F, 0.5F));
    }
}
