package proto;

import com.google.crypto.tink.shaded.protobuf.c0_2;
import com.google.crypto.tink.shaded.protobuf.i_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * A key read from one of Tink's key formats: its version and its key bytes.
 */
abstract class KeyProto {
    private final int version;
    private final ByteString keyValue;

    KeyProto(int version, ByteString keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }

    // reads a key format, refusing malformed bytes with c0_2
    static <T> T parse(Parser<T> parser, i_2 value, o_2 registry) throws c0_2 {
        try {
            return parser.parseFrom(value.bytes, registry.extensions);
        } catch (InvalidProtocolBufferException malformed) {
            throw new c0_2(malformed.getMessage());
        }
    }

    public int getVersion() {
        return version;
    }

    public i_2 getKeyValue() {
        return new i_2(keyValue);
    }
}
