package browser;

import android.content.Context;

/** Holds the context that web pages are opened from. */
public final class BrowserLauncher {
    public final Context context;

    public BrowserLauncher(Context context) {
        this.context = context;
    }
}
