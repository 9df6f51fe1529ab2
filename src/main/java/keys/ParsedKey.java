package keys;

import aead.Variant;

import bytes.Bytes;
import bytes.SecretBytes;

import java.security.GeneralSecurityException;

/**
 * A typed AEAD key: its parameters, its key bytes (an HMAC key too for AES-CTR-HMAC) and its id
 * requirement.
 */
public class ParsedKey {
    public final Object parameters;
    public final Variant variant;
    public final SecretBytes keyBytes;
    public final SecretBytes hmacKey;
    public final Integer idRequirement;

    public ParsedKey(Object parameters, Variant variant, SecretBytes keyBytes, SecretBytes hmacKey, Integer idRequirement) throws GeneralSecurityException {
        // a prefixed variant writes the id into each ciphertext, so it needs one; the others take none
        if (variant.hasPrefix() != (idRequirement != null)) {
            throw new GeneralSecurityException(variant.hasPrefix() ? "Cannot create key without ID requirement with parameters with ID requirement" : "Cannot create key with ID requirement with parameters without ID requirement");
        }
        this.parameters = parameters;
        this.variant = variant;
        this.keyBytes = keyBytes;
        this.hmacKey = hmacKey;
        this.idRequirement = idRequirement;
    }

    // refuses key bytes whose length is not the one that the parameters give
    public static void checkSize(String name, SecretBytes key, int size) throws GeneralSecurityException {
        int length = ((Bytes) key.value).size();
        if (length != size) {
            throw new GeneralSecurityException(name + " key size mismatch: " + length + " bytes, parameters say " + size);
        }
    }
}
