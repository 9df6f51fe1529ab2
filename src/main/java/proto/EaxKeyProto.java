package proto;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * An AES-EAX key, read from Tink's AesEaxKey format.
 */
public final class EaxKeyProto {
    private final AesEaxKey key;

    private EaxKeyProto(AesEaxKey key) {
        this.key = key;
    }

    public static EaxKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        try {
            return new EaxKeyProto(AesEaxKey.parseFrom(value.bytes, registry.extensions));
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

    public AesEaxParams getParams() {
        return key.getParams();
    }
}
