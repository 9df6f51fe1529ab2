// Stand-in for the app's shaded protobuf extension registry; it hands on protobuf's empty one.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.ExtensionRegistryLite;

public final class o_2 {
    private static final o_2 EMPTY = new o_2(ExtensionRegistryLite.getEmptyRegistry());

    public final ExtensionRegistryLite extensions;

    private o_2(ExtensionRegistryLite extensions) {
        this.extensions = extensions;
    }

    public static o_2 a() {
        return EMPTY;
    }
}
