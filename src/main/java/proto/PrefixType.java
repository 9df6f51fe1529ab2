package proto;

public enum PrefixType {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY;

    // the output prefix type's number in the key format
    public int describe() {
        return ordinal();
    }
}
