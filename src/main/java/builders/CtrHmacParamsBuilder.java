/*
 * Collects AES-CTR-HMAC settings in nullable public fields, and turns them into CtrHmacParams only
 * once all five are set and the tag fits the hash output.
 */
package builders;

import aead.CtrHmacParams;
import aead.HashTypes;
import aead.Variant;

import java.security.GeneralSecurityException;

public class CtrHmacParamsBuilder {
    public Integer aesKeySize;
    public Integer hmacKeySize;
    public Integer tagSize;
    public HashTypes hashType;
    public Variant variant;

    public CtrHmacParams build() throws GeneralSecurityException {
        // Boxed fields let an unset size be told apart from zero, and any unset field makes build
        // throw.
        if (aesKeySize == null || hmacKeySize == null || tagSize == null || hashType == null || variant == null) {
            throw new GeneralSecurityException("Cannot build AesCtrHmacAeadParameters without every size, hash type and variant set");
        }
        // For example, SHA1 gives 20 bytes, so a 21-byte tag throws while a 20-byte tag passes;
        // SHA256 allows tags up to 32.
        if (tagSize > hashType.outputSize) {
            throw new GeneralSecurityException("Tag size " + tagSize + " is longer than the " + hashType + " output of " + hashType.outputSize + " bytes");
        }
        return new CtrHmacParams(aesKeySize, hmacKeySize, tagSize, hashType, variant);
    }
}
