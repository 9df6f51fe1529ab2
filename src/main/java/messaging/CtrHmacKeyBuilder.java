/*
 * Builds an AES-CTR-HMAC ParsedKey after checking both key arrays against the sizes in its
 * parameters.
 */
package messaging;

import aead.CtrHmacParams;

import bytes.SecretBytes;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

public class CtrHmacKeyBuilder {
    public SecretBytes aesKey;
    public SecretBytes hmacKey;
    public Integer idRequirement;
    public CtrHmacParams parameters;

    public ParsedKey build() throws GeneralSecurityException {
        // parameters must be set before this call, or a NullPointerException is thrown here.
        ParsedKey.checkSize("AES", aesKey, parameters.aesKeySize);
        ParsedKey.checkSize("HMAC", hmacKey, parameters.hmacKeySize);
        // The AES key goes into keyBytes and the HMAC key into hmacKey, while the variant comes
        // from the parameters.
        return new ParsedKey(parameters, parameters.variant, aesKey, hmacKey, idRequirement);
    }
}
