package proto;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * An AES-GCM-SIV key, read from Tink's AesGcmSivKey format.
 */
public final class GcmSivKeyProto {
    private final AesGcmSivKey key;

    private GcmSivKeyProto(AesGcmSivKey key) {
        this.key = key;
    }

    public static GcmSivKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        try {
            return new GcmSivKeyProto(AesGcmSivKey.parseFrom(value.bytes, registry.extensions));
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
