package proto;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * An AES-GCM key, read from Tink's AesGcmKey format.
 */
public final class GcmKeyProto {
    private final AesGcmKey key;

    private GcmKeyProto(AesGcmKey key) {
        this.key = key;
    }

    public static GcmKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        try {
            return new GcmKeyProto(AesGcmKey.parseFrom(value.bytes, registry.extensions));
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
