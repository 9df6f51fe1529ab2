// Stand-in for the default Firebase app and its components.
package core;

import installations.InstallationsApi;
import installations.InstallationsClient;

import java.util.HashMap;
import java.util.Map;

public class AppHandle {
    private static AppHandle defaultApp;

    public final Map<Class<?>, Object> components = new HashMap<>();

    private AppHandle() {
        components.put(InstallationsApi.class, new InstallationsClient());
    }

    public static synchronized AppHandle getDefault() {
        if (defaultApp == null) {
            defaultApp = new AppHandle();
        }
        return defaultApp;
    }

    // this app is never deleted, so it is always alive
    public void checkAlive() {
    }
}
