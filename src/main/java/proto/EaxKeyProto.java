package proto;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;

/**
 * An AES-EAX key, read from Tink's AesEaxKey format.
 */
public final class EaxKeyProto extends KeyProto {
    private final AesEaxParams params;

    private EaxKeyProto(AesEaxKey key) {
        super(key.getVersion(), key.getKeyValue());
        this.params = key.getParams();
    }

    public static EaxKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        return new EaxKeyProto(parse(AesEaxKey.parser(), value, registry));
    }

    public AesEaxParams getParams() {
        return params;
    }
}
