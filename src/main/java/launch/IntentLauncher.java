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

    /** Starts the intent through a chooser titled with the string resource titleRes. */
    public static void launch(Context context, Intent intent, int titleRes) {
        context.startActivity(Intent.createChooser(intent, context.getString(titleRes)));
    }
}
