// Stand-in for Minecraft's ServerPlayer. Its connection takes the packets sent to this player;
// the host joins it to a client.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
    public Consumer<CustomPacketPayload> connection = payload -> { };

    public ServerPlayer(int id) { super(id); }
}
