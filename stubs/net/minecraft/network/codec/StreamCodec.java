// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;
import java.util.function.BiConsumer;
import java.util.function.Function;
public interface StreamCodec<B, V> {
    void encode(B buffer, V value);
    V decode(B buffer);
    static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new StreamCodec<>() {
            public void encode(B buffer, V value) { encoder.accept(buffer, value); }
            public V decode(B buffer) { return decoder.apply(buffer); }
        };
    }
    /**
     * Encoding ignores the value here; Minecraft's unit codec throws when it differs from the
     * fixed value.
     */
    static <B, V> StreamCodec<B, V> unit(V value) { return of((buffer, ignored) -> { }, buffer -> value); }
    static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return of((buffer, value) -> codec1.encode(buffer, getter1.apply(value)), buffer -> factory.apply(codec1.decode(buffer)));
    }
}
