/*
 * Holds a backend name, a Priorities value and an extras array that may be null; builder() starts
 * a ContextBuilder that assembles one.
 */
package contexts;

import events.ContextBuilder;

import priority.Priorities;

public class DeliveryContext {
    public final String backendName;
    public final Priorities priority;
    /**
     * The array is stored as given, not copied.
     */
    public final byte[] extras;

    public DeliveryContext(String backendName, Priorities priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static ContextBuilder builder() {
        return new ContextBuilder();
    }
}
