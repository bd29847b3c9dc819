/*
 * Starts an activity from an intent, using the given context.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface ActivityLauncher {
    void launch(Context context, Intent intent);
}
