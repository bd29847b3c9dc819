/*
 * Checks Android 9's background restriction through ActivityManager and records the result once,
 * at construction, as "BACKGROUND_RESTRICTED" in restrictions; the list does not follow later
 * changes, while isGranted asks again on each call.
 */
package restrictionsimpl;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import restrictions.BackgroundRestrictions;

/** Checks the restrictions on background work; restrictions lists those found when built. */
public final class BackgroundRestrictionsChecker implements BackgroundRestrictions {
    public final Context context;
    public final Object preferencesStore;
    public final List restrictions = new ArrayList();

    public BackgroundRestrictionsChecker(Context context, Object preferencesStore) {
        this.context = context;
        this.preferencesStore = preferencesStore;
        // The constructor calls the instance's own checks, so context has to be assigned first, as
        // the lines above do.
        if (isSupported() && !isGranted()) {
            restrictions.add("BACKGROUND_RESTRICTED");
        }
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    @Override
    public final boolean isGranted() {
        ActivityManager manager = context.getSystemService(ActivityManager.class);
        // A missing ActivityManager counts as granted, so no restriction is reported then.
        return manager == null || !manager.isBackgroundRestricted();
    }

    @Override
    public final Object getPreferencesStore() {
        return preferencesStore;
    }
}
