package aead;

/**
 * Which AEAD a key is for, and how its ciphertexts are prefixed: TINK and CRUNCHY add a prefix
 * with the key's id, NO_PREFIX adds none.
 */
public enum Variant {
    CTR_HMAC_TINK,
    CTR_HMAC_CRUNCHY,
    CTR_HMAC_NO_PREFIX,
    EAX_TINK,
    EAX_CRUNCHY,
    EAX_NO_PREFIX,
    GCM_TINK,
    GCM_CRUNCHY,
    GCM_NO_PREFIX,
    GCM_SIV_TINK,
    GCM_SIV_CRUNCHY,
    GCM_SIV_NO_PREFIX,
    CHACHA_TINK,
    CHACHA_CRUNCHY,
    CHACHA_NO_PREFIX,
    XCHACHA_TINK,
    XCHACHA_CRUNCHY,
    XCHACHA_NO_PREFIX;

    public boolean hasPrefix() {
        return !name().endsWith("NO_PREFIX");
    }
}
