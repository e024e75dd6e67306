// Stand-in for Minecraft's MultiBufferSource. BufferSource keeps the render type of each buffer it
// hands out and every vertex it is given, so that a run can count and read them.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<RenderType> buffers = new ArrayList<>();
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public VertexConsumer getBuffer(RenderType type) {
            buffers.add(type);
            return (x, y, z, color, u, v, overlay, light, nx, ny, nz) ->
                    vertices.add(new Vertex(type, x, y, z, color, u, v));
        }
    }

    record Vertex(RenderType type, float x, float y, float z, int color, float u, float v) { }
}
