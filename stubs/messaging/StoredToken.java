// Stand-in for Firebase Cloud Messaging's stored token.
package messaging;

public class StoredToken {
    public final String value;

    public StoredToken(String value) {
        this.value = value;
    }
}
