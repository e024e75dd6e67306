// Stand-in for Minecraft's client level: its entities by id, and the particles added to it,
// kept so that a run can count them.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientLevel {
    public final Random random = new Random();
    public final List<Particle> particles = new ArrayList<>();
    private final Map<Integer, Entity> entities = new HashMap<>();

    public void addEntity(Entity entity) { entities.put(entity.getId(), entity); }

    public Entity getEntity(int id) { return entities.get(id); }

    public void addParticle(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Particle(options, new Vec3(x, y, z)));
    }

    public record Particle(ParticleOptions options, Vec3 position) { }
}
