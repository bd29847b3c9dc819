/*
 * Starts activities from a Context that need not be an activity, so each intent gets
 * FLAG_ACTIVITY_NEW_TASK.
 */
package restrictions;

import android.content.Context;
import android.content.Intent;

/** Starts activities from the application context. */
public final class IntentStarter {
    public final Context context;

    public IntentStarter(Context context) {
        this.context = context;
    }

    public void start(Intent intent) {
        // addFlags changes the passed intent itself and returns it.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
