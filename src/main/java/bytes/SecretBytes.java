package bytes;

/**
 * Secret key bytes; the key parsers tag them with kind 29.
 */
public final class SecretBytes {
    public final int kind;
    public final Object value;

    public SecretBytes(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
