package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import app.permissions.LocationStatus;
import io.reactivex.rxjava3.core.Observable;
import logging.ErrorReporter;
import logging.Logger;

/**
 * Location status of this device, read through the application context.
 */
public final class DeviceLocationStatus implements LocationStatus {
    public final Context context;
    /** Where a failed read of the location switch is reported. */
    public final ErrorReporter errorReporter = Logger.forClass(DeviceLocationStatus.class);

    public DeviceLocationStatus(Context context) {
        this.context = context;
    }

    /** Emits on each change of the location providers, from a receiver registered while subscribed. */
    @Override
    public Observable changes() {
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(DeviceLocationStatus.this);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        });
    }
}
