/*
 * Builds an XChaCha20Poly1305 key: create refuses key bytes that are not 32 bytes long, and only
 * then calls the private constructor.
 */
package aead;

import bytes.SecretBytes;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

public class XChaChaKey extends ParsedKey {
    private XChaChaKey(Variant variant, SecretBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        // The variant is passed as both parameters and variant, with no HMAC key; ParsedKey's
        // constructor still checks the id requirement against the variant's prefix.
        super(variant, variant, keyBytes, null, idRequirement);
    }

    public static XChaChaKey create(Variant variant, SecretBytes keyBytes, Integer idRequirement) throws GeneralSecurityException {
        checkSize("XChaCha20Poly1305", keyBytes, 32);
        return new XChaChaKey(variant, keyBytes, idRequirement);
    }
}
