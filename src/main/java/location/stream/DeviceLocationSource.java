/*
 * Turns platform location callbacks into app Location objects for one downstream consumer. start
 * subscribes to whichever of the GPS and network providers exist, and can replay their cached
 * fixes. stop unsubscribes. The started flag pairs the two calls so updates are requested once per
 * run.
 */
package location.stream;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import api.payment.Location;
import api.payment.LocationProvider;

/**
 * The device's location fixes from its LocationManager (GPS and network), under the location
 * permission, while started; each goes to the downstream with its time since boot as elapsed.
 */
public final class DeviceLocationSource implements LocationSource, LocationListener {
    public final Context context;
    public LocationConsumer downstream;
    private boolean started;

    public DeviceLocationSource(Context context) {
        this.context = context;
    }

    @Override
    public void setDownstream(LocationConsumer downstream) {
        this.downstream = downstream;
    }

    @Override
    public void start(boolean repeatLast) {
        // Without fine location permission, start returns before setting started, so a later call
        // can retry; a second start while running does nothing.
        if (started || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Providers the device lacks are skipped; each present one delivers fixes about every 1000
        // ms, with no distance threshold, on the main thread.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.getAllProviders().contains(provider)) {
                manager.requestLocationUpdates(provider, 1000L, 0f, this, Looper.getMainLooper());
                // With repeatLast, each provider's cached fix is delivered at once, so up to two
                // fixes arrive before any live update.
                android.location.Location last = repeatLast ? manager.getLastKnownLocation(provider) : null;
                if (last != null) {
                    onLocationChanged(last);
                }
            }
        }
    }

    @Override
    public void stop() {
        if (started) {
            started = false;
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(android.location.Location fix) {
        // Fixes that arrive before setDownstream is called are dropped.
        if (downstream == null) {
            return;
        }
        Location location = new Location(fix.getLatitude(), fix.getLongitude(), null);
        location.accuracy = fix.getAccuracy();
        location.speed = fix.getSpeed();
        location.heading = fix.getBearing();
        location.time = fix.getTime();
        // Converts nanoseconds since boot to milliseconds: 2_500_000_000 ns gives 2500.
        location.elapsed = fix.getElapsedRealtimeNanos() / 1_000_000L;
        // Any fix not from the GPS provider is labelled NETWORK.
        location.provider = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? LocationProvider.GPS : LocationProvider.NETWORK;
        downstream.onLocation(location);
    }
}
