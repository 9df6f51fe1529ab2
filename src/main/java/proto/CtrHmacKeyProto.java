package proto;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.ByteString;

/**
 * An AES-CTR-HMAC AEAD key, read from Tink's AesCtrHmacAeadKey format: an AES-CTR key and an HMAC
 * key.
 */
public final class CtrHmacKeyProto {
    private final AesCtrHmacAeadKey key;

    private CtrHmacKeyProto(AesCtrHmacAeadKey key) {
        this.key = key;
    }

    public static CtrHmacKeyProto parseFrom(i_2 value, o_2 registry) throws c0_2 {
        return new CtrHmacKeyProto(KeyProto.parse(AesCtrHmacAeadKey.parser(), value, registry));
    }

    public int getVersion() {
        return key.getVersion();
    }

    public Part getAesCtrKey() {
        return new Part(key.getAesCtrKey().getVersion(), key.getAesCtrKey().getKeyValue(), null);
    }

    public Part getHmacKey() {
        return new Part(key.getHmacKey().getVersion(), key.getHmacKey().getKeyValue(), key.getHmacKey().getParams());
    }

    // one of the two keys; only the HMAC key has params
    public static final class Part extends KeyProto {
        private final HmacParams params;

        Part(int version, ByteString keyValue, HmacParams params) {
            super(version, keyValue);
            this.params = params;
        }

        public HmacParams getParams() {
            return params;
        }
    }
}
