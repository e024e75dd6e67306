// Stand-in for Minecraft's Entity: its id and the server players tracking it.
package net.minecraft.world.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;

public class Entity {
    private final int id;
    public final Set<ServerPlayer> seenBy = new LinkedHashSet<>();

    public Entity(int id) { this.id = id; }

    public int getId() { return id; }
}
