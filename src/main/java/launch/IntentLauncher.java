package launch;

import android.content.Context;
import android.content.Intent;

/** An intent to start from a context. */
public final class IntentLauncher {
    public final Object context;
    public final Object intent;

    public IntentLauncher(Object context, Object intent) {
        this.context = context;
        this.intent = intent;
    }

    /** Starts the intent; with no app to take it, the string resource errorRes is shown. */
    public static void launch(Context context, Intent intent, int errorRes) {
        app.text.AddressFormatter.startActivity(context, intent, errorRes);
    }
}
