package proto;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

/**
 * A ChaCha20-Poly1305 key, read from Tink's ChaCha20Poly1305Key format.
 */
public final class ChaChaKeyProto extends KeyProto {
    private ChaChaKeyProto(ChaCha20Poly1305Key key) {
        super(key.getVersion(), key.getKeyValue());
    }

    public static ChaChaKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        return new ChaChaKeyProto(parse(ChaCha20Poly1305Key.parser(), value, registry));
    }
}
