/*
 * Holds an AES-GCM-SIV key's byte size and variant for KeyAssembler.buildGcmSiv.
 */
package aead;

public class GcmSivParams {
    public final int keySize;
    public final Variant variant;

    public GcmSivParams(int keySize, Variant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
