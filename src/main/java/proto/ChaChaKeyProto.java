package proto;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A ChaCha20-Poly1305 key, read from Tink's ChaCha20Poly1305Key format.
 */
public final class ChaChaKeyProto {
    private final ChaCha20Poly1305Key key;

    private ChaChaKeyProto(ChaCha20Poly1305Key key) {
        this.key = key;
    }

    public static ChaChaKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        try {
            return new ChaChaKeyProto(ChaCha20Poly1305Key.parseFrom(value.bytes, registry.extensions));
        } catch (InvalidProtocolBufferException malformed) {
            throw new c0_2(malformed.getMessage());
        }
    }

    public int getVersion() {
        return key.getVersion();
    }

    public i_2 getKeyValue() {
        return new i_2(key.getKeyValue());
    }
}
