// Stand-in for Firebase installations and its server: this installation's ID, made once at random and kept.
package installations;

import java.util.UUID;

public class InstallationsClient implements InstallationsApi {
    private static final Object lock = new Object();

    private String id;

    public String getId() {
        synchronized (lock) {
            if (id == null) {
                id = UUID.randomUUID().toString();
            }
            return id;
        }
    }
}
