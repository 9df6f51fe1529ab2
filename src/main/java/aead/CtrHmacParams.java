/*
 * Holds the settings of an AES-CTR-HMAC key without checking them; the key sizes are byte counts,
 * since ParsedKey.checkSize compares them to key lengths.
 */
package aead;

public class CtrHmacParams {
    public final int aesKeySize;
    public final int hmacKeySize;
    /**
     * Only CtrHmacParamsBuilder.build checks this against hashType.outputSize.
     */
    public final int tagSize;
    public final HashTypes hashType;
    public final Variant variant;

    public CtrHmacParams(int aesKeySize, int hmacKeySize, int tagSize, HashTypes hashType, Variant variant) {
        this.aesKeySize = aesKeySize;
        this.hmacKeySize = hmacKeySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
