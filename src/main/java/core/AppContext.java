package core;

import android.content.Context;

/** The application context handed to components that start system screens. */
public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
