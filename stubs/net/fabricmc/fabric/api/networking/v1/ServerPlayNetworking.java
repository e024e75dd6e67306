// Stand-in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec and
// hands what the bytes decode to to the player's connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
        var codec = PayloadTypeRegistry.playS2C().codec((CustomPacketPayload.Type<T>) payload.type());
        var buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, payload);
        player.connection.accept(codec.decode(buffer));
    }
}
