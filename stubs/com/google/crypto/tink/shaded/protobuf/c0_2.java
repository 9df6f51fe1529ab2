// Stand-in for the app's shaded protobuf exception for a malformed message.
package com.google.crypto.tink.shaded.protobuf;

public class c0_2 extends Exception {
    public c0_2(String message) {
        super(message);
    }
}
