/*
 * Network payload carrying one melee arc's visual parameters: the caster's entity id, the spell
 * school path, timing in ticks, and the hitbox geometry. CODEC pairs the private write and read
 * methods. These must handle fields in the same order, because the buffer is read by position.
 * type() returns the arc_sync ID, which ties the payload to its registered codec.
 */
package net.prirora.spellblades.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record ArcSyncPayload(
        int casterId,
        String school,
        int    startDelayTicks,
        int    swingTicks,
        float  range,
        float  arc,
        float  roll,
        float  length,
        float  width,
        float  height)
        implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<ArcSyncPayload> ID =
            new CustomPacketPayload.Type<>(
                    ResourceLocation.fromNamespaceAndPath("spellblades", "arc_sync"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ArcSyncPayload> CODEC =
            StreamCodec.ofMember(
                    ArcSyncPayload::write,
                    ArcSyncPayload::read);

    /**
     * Integers are written as VarInts, so small tick counts and entity ids take fewer bytes. Each
     * float takes four bytes, and school is written as a length-prefixed UTF-8 string.
     */
    private static void write(ArcSyncPayload p, RegistryFriendlyByteBuf buf) {
        buf.writeVarInt(p.casterId);
        buf.writeUtf(p.school);
        buf.writeVarInt(p.startDelayTicks);
        buf.writeVarInt(p.swingTicks);
        buf.writeFloat(p.range);
        buf.writeFloat(p.arc);
        buf.writeFloat(p.roll);
        buf.writeFloat(p.length);
        buf.writeFloat(p.width);
        buf.writeFloat(p.height);
    }

    private static ArcSyncPayload read(RegistryFriendlyByteBuf buf) {
        return new ArcSyncPayload(
                buf.readVarInt(),
                buf.readUtf(),
                buf.readVarInt(),
                buf.readVarInt(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat(),
                buf.readFloat());
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
