package net.prirora.spellblades.client.arc;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.joml.Vector3f;

// Draws an arc as a grid of tinted quads on both faces of its blade.
@OnlyIn(Dist.CLIENT)
public final class ArcRenderer {
    // LightTexture.FULL_BRIGHT and OverlayTexture.NO_OVERLAY.
    private static final int FULL_BRIGHT = 0xF000F0;
    private static final int NO_OVERLAY = 0xA0000;
    // Corner order of a quad's cell offsets; the lower face is wound the other way, so that both
    // faces are seen from outside.
    private static final int[][] UPPER = {{0, 0}, {0, 1}, {1, 1}, {1, 0}};
    private static final int[][] LOWER = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};

    private ArcRenderer() { }

    public static void render(ArcEffect effect, PoseStack matrices, MultiBufferSource buffers, float tickDelta) {
        var profile = effect.profile();
        if (!profile.isVisible()) {
            return;
        }
        float alpha = profile.alpha() * effect.fade(tickDelta);
        // Only the trail behind the leading edge carries colour.
        float head = effect.leadingEdge(tickDelta);
        float tail = Math.max(0F, head - profile.trail());
        if (head <= tail) {
            return;
        }
        var swing = effect.swing();
        var frame = effect.resolveFrame(tickDelta);
        int sweeps = profile.sweepSegments();
        int blades = profile.bladeSegments();
        var points = new Vec3[sweeps + 1][blades + 1];
        var alphas = new int[blades + 1];
        for (int j = 0; j <= blades; j++) {
            // 0 at the blade's centre, 1 at its edges; opaque across innerFraction, then fading.
            float fromCentre = Math.abs(2F * j / blades - 1F);
            float edge = fromCentre <= profile.innerFraction() ? 1F
                    : (1F - fromCentre) / (1F - profile.innerFraction());
            alphas[j] = Math.round(alpha * edge * 255F);
            for (int i = 0; i <= sweeps; i++) {
                points[i][j] = ArcGeometry.surfacePoint(swing, frame, Mth.lerp((float) i / sweeps, tail, head), (float) j / blades);
            }
        }
        int rgb = Math.round(profile.red() * 255F) << 16 | Math.round(profile.green() * 255F) << 8
                | Math.round(profile.blue() * 255F);
        var consumer = buffers.getBuffer(profile.emissive()
                ? RenderType.entityTranslucentEmissive(profile.texture())
                : RenderType.entityTranslucent(profile.texture()));
        var pose = matrices.last();
        // The faces lie half the blade's thickness above and below the swing plane.
        var halfThickness = frame.up().scale(profile.thickness() * swing.heightScale() * 0.5F);
        for (int face = 1; face >= -1; face -= 2) {
            var offset = halfThickness.scale(face);
            var normal = pose.normal().transform(new Vector3f(
                    (float) frame.up().x * face, (float) frame.up().y * face, (float) frame.up().z * face));
            for (int i = 0; i < sweeps; i++) {
                for (int j = 0; j < blades; j++) {
                    for (var corner : face > 0 ? UPPER : LOWER) {
                        int si = i + corner[0];
                        int bj = j + corner[1];
                        var point = pose.pose().transformPosition(new Vector3f(
                                (float) (points[si][bj].x + offset.x), (float) (points[si][bj].y + offset.y),
                                (float) (points[si][bj].z + offset.z)));
                        consumer.addVertex(point.x, point.y, point.z, alphas[bj] << 24 | rgb, (float) si / sweeps,
                                (float) bj / blades, NO_OVERLAY, FULL_BRIGHT, normal.x, normal.y, normal.z);
                    }
                }
            }
        }
    }
}
