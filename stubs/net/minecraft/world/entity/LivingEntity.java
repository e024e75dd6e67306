// Stand-in for Minecraft's LivingEntity: an adult, player-sized body at a position, looking along
// its view rotation.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    public Vec3 position = Vec3.ZERO;
    public float yRot;
    public float xRot;

    public LivingEntity(int id) { super(id); }

    public Vec3 getEyePosition(float tickDelta) { return position.add(0, 1.62, 0); }

    public float getBbHeight() { return 1.8F; }

    public float getAgeScale() { return 1F; }

    public float getViewYRot(float tickDelta) { return yRot; }

    public float getViewXRot(float tickDelta) { return xRot; }
}
