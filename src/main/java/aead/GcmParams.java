/*
 * Holds an AES-GCM key's settings; KeyAssembler.buildGcm compares the key's byte count with
 * keySize.
 */
package aead;

public class GcmParams {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final Variant variant;

    public GcmParams(int keySize, int ivSize, int tagSize, Variant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
