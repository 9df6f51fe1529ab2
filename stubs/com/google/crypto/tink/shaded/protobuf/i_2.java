// Stand-in for the app's shaded protobuf byte string: immutable bytes, held in protobuf's ByteString.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ByteString;

public final class i_2 {
    public final ByteString bytes;

    public i_2(ByteString bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.size();
    }

    // a copy of the bytes
    public byte[] j() {
        return bytes.toByteArray();
    }
}
