/*
 * Opens the phone dialer with a given number filled in, started from the stored context.
 */
package app.calls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Dials numbers for its owner screen.
 */
public final class CallDelegate {
    public final Context context;
    public final Object owner;

    public CallDelegate(Context context, Object owner) {
        this.context = context;
        this.owner = owner;
    }

    public final void dial(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // NEW_TASK lets startActivity work when the context is not an Activity, which would
        // otherwise throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
