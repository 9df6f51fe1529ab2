package proto;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * An XChaCha20-Poly1305 key, read from Tink's XChaCha20Poly1305Key format.
 */
public final class XChaChaKeyProto {
    private final XChaCha20Poly1305Key key;

    private XChaChaKeyProto(XChaCha20Poly1305Key key) {
        this.key = key;
    }

    public static XChaChaKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        try {
            return new XChaChaKeyProto(XChaCha20Poly1305Key.parseFrom(value.bytes, registry.extensions));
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
