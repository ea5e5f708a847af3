/*
 * Stand-in for Firebase Crashlytics' Logger under its obfuscated name (Crashlytics is not served
 * on Maven Central): one shared logger whose b writes a debug line to Android's log.
 */
package Z4;

import android.util.Log;

public class f {
    private static final f LOGGER = new f();

    public static f getLogger() {
        return LOGGER;
    }

    public void b(String message) {
        Log.d("FirebaseCrashlytics", message);
    }
}
