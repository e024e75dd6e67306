// Stand-in for Minecraft's RegistryFriendlyByteBuf: bytes in Minecraft's encodings of var-ints,
// UTF strings and floats, read back in the order they were written.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class RegistryFriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private ByteBuffer unread;

    private ByteBuffer unread() {
        if (unread == null) {
            unread = ByteBuffer.wrap(written.toByteArray());
        }
        return unread;
    }

    // Seven bits a byte, low bits first; the high bit says another byte follows.
    public void writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) {
            written.write(value & 0x7F | 0x80);
        }
        written.write(value);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = unread().get();
            value |= (b & 0x7F) << shift;
            if (b >= 0) {
                return value;
            }
        }
    }

    public void writeUtf(String value) {
        var utf = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(utf.length);
        written.writeBytes(utf);
    }

    public String readUtf() {
        var utf = new byte[readVarInt()];
        unread().get(utf);
        return new String(utf, StandardCharsets.UTF_8);
    }

    public void writeFloat(float value) { written.writeBytes(ByteBuffer.allocate(4).putFloat(value).array()); }

    public float readFloat() { return unread().getFloat(); }
}
