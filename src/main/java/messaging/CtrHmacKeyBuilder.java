package messaging;

import aead.CtrHmacParams;

import androidx.lifecycle.u_2;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

public class CtrHmacKeyBuilder {
    public u_2 aesKey;
    public u_2 hmacKey;
    public Integer idRequirement;
    public CtrHmacParams parameters;

    public ParsedKey build() throws GeneralSecurityException {
        ParsedKey.checkSize("AES", aesKey, parameters.aesKeySize);
        ParsedKey.checkSize("HMAC", hmacKey, parameters.hmacKeySize);
        return new ParsedKey(parameters, parameters.variant, aesKey, hmacKey, idRequirement);
    }
}
