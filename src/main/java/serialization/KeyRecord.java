package serialization;

/**
 * A stored key: its type URL, the serialized key (a ByteString), the output prefix type (an
 * OutputPrefixType) and the id requirement (an Integer, or null for keys without a prefix).
 */
public class KeyRecord {
    public Object typeUrl;
    public Object value;
    public Object prefixType;
    public Object idRequirement;
}
