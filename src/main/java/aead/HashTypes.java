/*
 * Lists the HMAC hashes with their output sizes in bytes, and maps Tink HashType proto values onto
 * them by constant name.
 */
package aead;

import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;

public enum HashTypes {
    SHA1(20),
    SHA224(28),
    SHA256(32),
    SHA384(48),
    SHA512(64);

    // the hash's output size in bytes
    public final int outputSize;

    HashTypes(int outputSize) {
        this.outputSize = outputSize;
    }

    public static HashTypes fromProto(HashType hash) throws GeneralSecurityException {
        for (HashTypes type : values()) {
            // Matching by name means a proto value with no constant of the same name here, such as
            // UNKNOWN_HASH, reaches the throw below.
            if (type.name().equals(hash.name())) {
                return type;
            }
        }
        throw new GeneralSecurityException("Unable to parse HashType: " + hash);
    }
}
