// Stand-in for Minecraft's UUIDUtil.
package net.minecraft.core;
import io.netty.buffer.ByteBuf;
import java.util.UUID;
import net.minecraft.network.codec.StreamCodec;
public interface UUIDUtil {
    StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of(
            (buffer, id) -> buffer.writeLong(id.getMostSignificantBits()).writeLong(id.getLeastSignificantBits()),
            buffer -> new UUID(buffer.readLong(), buffer.readLong()));
}
