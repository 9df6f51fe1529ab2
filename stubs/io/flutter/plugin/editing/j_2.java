// Stand-in for the Flutter engine's argument check: it refuses with the message given.
package io.flutter.plugin.editing;

public final class j_2 {
    public static void h(String message) {
        throw new IllegalArgumentException(message);
    }
}
