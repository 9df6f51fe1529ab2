package proto;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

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
        try {
            return new CtrHmacKeyProto(AesCtrHmacAeadKey.parseFrom(value.bytes, registry.extensions));
        } catch (InvalidProtocolBufferException malformed) {
            throw new c0_2(malformed.getMessage());
        }
    }

    public int getVersion() {
        return key.getVersion();
    }

    public Part getAesCtrKey() {
        return new Part(key.getAesCtrKey().getKeyValue(), null);
    }

    public Part getHmacKey() {
        return new Part(key.getHmacKey().getKeyValue(), key.getHmacKey().getParams());
    }

    // one of the two keys; only the HMAC key has params
    public static final class Part {
        private final ByteString keyValue;
        private final HmacParams params;

        Part(ByteString keyValue, HmacParams params) {
            this.keyValue = keyValue;
            this.params = params;
        }

        public i_2 getKeyValue() {
            return new i_2(keyValue);
        }

        public HmacParams getParams() {
            return params;
        }
    }
}
