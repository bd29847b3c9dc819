/*
 * Holds one process-wide Android context, storing the application context of whatever is passed in
 * so no activity is kept; reading it before it is set throws.
 */
package sdk;

import android.content.Context;

/** The application context, set once when the app starts. */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    public static void setApplicationContext(Context value) {
        context = value.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (context == null) {
            throw new IllegalStateException("The application context is not set");
        }
        return context;
    }
}
