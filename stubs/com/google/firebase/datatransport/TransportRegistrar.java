// Stand-in for Firebase's transport runtime, which sends to Google's servers: each call gives a new
// transport factory made from the container, named for the call that made it.
package com.google.firebase.datatransport;

import serialization.KeyRecord;

public final class TransportRegistrar {
    public final String which;
    public final KeyRecord container;

    private TransportRegistrar(String which, KeyRecord container) {
        this.which = which;
        this.container = container;
    }

    public static TransportRegistrar a(KeyRecord container) {
        return new TransportRegistrar("a", container);
    }

    public static TransportRegistrar b(KeyRecord container) {
        return new TransportRegistrar("b", container);
    }

    public static TransportRegistrar c(KeyRecord container) {
        return new TransportRegistrar("c", container);
    }
}
