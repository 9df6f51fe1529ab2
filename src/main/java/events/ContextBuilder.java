/*
 * Gathers the fields of a DeliveryContext one at a time and then builds it; any field never set
 * reaches the context as null.
 */
package events;

import contexts.DeliveryContext;

import priority.Priorities;

public class ContextBuilder {
    private String backendName;
    public Priorities priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public DeliveryContext build() {
        return new DeliveryContext(backendName, priority, extras);
    }
}
