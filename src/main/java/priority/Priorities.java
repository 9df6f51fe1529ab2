/*
 * Maps the stored integer priority codes 0, 1 and 2 onto named priorities.
 */
package priority;

public enum Priorities {
    DEFAULT(0),
    VERY_LOW(1),
    HIGHEST(2);

    public final int value;

    Priorities(int value) {
        this.value = value;
    }

    /**
     * Searches all three constants in turn; any other code, such as 7, throws
     * IllegalArgumentException.
     */
    public static Priorities fromValue(int value) {
        for (Priorities priority : values()) {
            if (priority.value == value) {
                return priority;
            }
        }
        throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
}
