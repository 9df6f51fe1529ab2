package proto;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

/**
 * An AES-GCM key, read from Tink's AesGcmKey format.
 */
public final class GcmKeyProto extends KeyProto {
    private GcmKeyProto(AesGcmKey key) {
        super(key.getVersion(), key.getKeyValue());
    }

    public static GcmKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        return new GcmKeyProto(parse(AesGcmKey.parser(), value, registry));
    }
}
