package proto;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

/**
 * An XChaCha20-Poly1305 key, read from Tink's XChaCha20Poly1305Key format.
 */
public final class XChaChaKeyProto extends KeyProto {
    private XChaChaKeyProto(XChaCha20Poly1305Key key) {
        super(key.getVersion(), key.getKeyValue());
    }

    public static XChaChaKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        return new XChaChaKeyProto(parse(XChaCha20Poly1305Key.parser(), value, registry));
    }
}
