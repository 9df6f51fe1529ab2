/*
 * Holds an AES-EAX key's settings; KeyAssembler.buildEax compares the key's byte count with
 * keySize.
 */
package aead;

public class EaxParams {
    public final int keySize;
    public final int ivSize;
    public final int tagSize;
    public final Variant variant;

    public EaxParams(int keySize, int ivSize, int tagSize, Variant variant) {
        this.keySize = keySize;
        this.ivSize = ivSize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
