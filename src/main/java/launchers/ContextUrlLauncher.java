/*
 * Holds the Android context from which this UrlLauncher opens URLs.
 */
package launchers;

import android.content.Context;

import launch.UrlLauncher;

/** Opens URLs from a context. */
public final class ContextUrlLauncher implements UrlLauncher {
    public final Context context;

    public ContextUrlLauncher(Context context) {
        this.context = context;
    }
}
