package proto;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

/**
 * An AES-GCM-SIV key, read from Tink's AesGcmSivKey format.
 */
public final class GcmSivKeyProto extends KeyProto {
    private GcmSivKeyProto(AesGcmSivKey key) {
        super(key.getVersion(), key.getKeyValue());
    }

    public static GcmSivKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        return new GcmSivKeyProto(parse(AesGcmSivKey.parser(), value, registry));
    }
}
