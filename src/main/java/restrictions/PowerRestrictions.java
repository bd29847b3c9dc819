/*
 * Reports whether Android's battery optimisation exempts the app, through PowerManager, and keeps
 * the driver's prompt answer in a private SharedPreferences file named "restrictions".
 */
package restrictions;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import storage.PreferencesStore;

/** The battery optimisation with which Android 6 and later may hold back the app's background work. */
public final class PowerRestrictions implements BackgroundRestrictions {
    public final Context context;
    public final PreferencesStore preferencesStore;

    public PowerRestrictions(Context context) {
        this.context = context;
        this.preferencesStore = new PreferencesStore(context.getSharedPreferences("restrictions", Context.MODE_PRIVATE));
    }

    @Override
    public boolean isSupported() {
        // isGranted relies on PowerManager.isIgnoringBatteryOptimizations, added in API 23, so its
        // answer only means something when this is true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public boolean isGranted() {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // True means the app is exempt from optimisation, that is, not restricted.
        return power.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    @Override
    public Object getPreferencesStore() {
        return preferencesStore;
    }
}
