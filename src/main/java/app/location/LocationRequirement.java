/*
 * Works out which location needs are unmet and reports them to a LocationStateListener.
 * computeRequiredPermissions builds a set with LOCATION_PERMISSION when the permission is missing
 * and, given a status provider, LOCATION_SERVICE when the device location switch is off; it
 * returns null when neither applies. refresh compares that set with the last accepted one. It then
 * clears the listener, posts a permission request task or hands the set over. The
 * permissionGranted, promptOnFailure and firstCheck flags steer refresh.
 */
package app.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

import app.device.DeviceLocationStatus;
import app.functions.CollectionFactory;
import app.host.ScreenHost;
import app.io.IoUtils;
import app.permissions.LocationStatus;
import app.permissions.PermissionChecker;
import app.permissions.PermissionType;

import locationstate.LocationSolution;

public abstract class LocationRequirement {

    public final PermissionChecker settings;
    public final LocationStateListener callback;
    public final ScreenHost context;
    public Set lastPermissions;
    public boolean permissionGranted;
    public boolean promptOnFailure;
    public final boolean required;
    public boolean firstCheck = true;

    public LocationRequirement(LocationStateListener callback, ScreenHost context, boolean required) {
        this.callback = callback;
        this.context = context;
        this.settings = context.permissionChecker();
        this.required = required;
    }

    /**
     * True only for a set whose sole item is the permission once the request has been issued;
     * refresh then leaves the listener alone.
     */
    public boolean isLocationOnlyGranted(Set permissions) {
        return permissions.size() == 1
                && permissions.contains(LocationSolution.LOCATION_PERMISSION)
                && this.permissionGranted;
    }

    public Set computeRequiredPermissions(LocationStatus provider) {
        Set required = null;

        if (!this.settings.hasLocationPermission()) {
            Set needed = new HashSet();
            required = needed;
            needed.add(LocationSolution.LOCATION_PERMISSION);
        }

        // With no status provider the service check is skipped, and only the permission can be
        // reported.
        if (provider != null) {
            DeviceLocationStatus status = (DeviceLocationStatus) provider;
            Context appContext = status.context;
            if (Build.VERSION.SDK_INT >= 28) {
                if (((LocationManager) appContext.getSystemService("location")).isLocationEnabled()) {
                    return required;
                }
            } else {
                // Older releases only expose the location switch through the secure settings.
                try {
                    if (Settings.Secure.getInt(appContext.getContentResolver(), "location_mode") != 0) {
                        return required;
                    }
                } catch (Settings.SettingNotFoundException e) {
                    // A missing setting is reported and then treated as the location switch being
                    // off.
                    status.errorReporter.report(e);
                }
            }
            Set filtered = (Set) IoUtils.orElseGet(required, new CollectionFactory(8));
            required = filtered;
            filtered.add(LocationSolution.LOCATION_SERVICE);
        }

        return required;
    }

    public final void refresh(boolean force) {
        LocationStateListener listener = this.callback;
        // Checks run on the first call or when forced. Otherwise the remembered set is dropped and
        // the listener is cleared.
        if (this.firstCheck || force) {
            Set needed = this.computeRequiredPermissions(this.context.locationStatus());
            // An unchanged set while the listener is enabled needs no update.
            if (this.lastPermissions != null
                    && this.lastPermissions.equals(needed)
                    && listener.isEnabled()) {
                return;
            }

            if (needed == null || listener.isEnabled()) {
                listener.clearState();
            }

            if (needed == null) {
                return;
            }

            // A required check asks for the permission through a posted task unless the checker's
            // status for it is 4. That task sets permissionGranted, so later refreshes do not post
            // again.
            if (this.required && !this.permissionGranted && needed.contains(LocationSolution.LOCATION_PERMISSION)) {
                PermissionType perm = PermissionType.LOCATION;
                if (this.settings.status(perm) != 4) {
                    listener.postTask(new LocationTask(this, 0));
                    return;
                }
            }

            // The set is remembered only when the listener accepts it, so a refused update is
            // retried on the next refresh.
            if (!this.isLocationOnlyGranted(needed)) {
                if (listener.updateState(needed, this.promptOnFailure)) {
                    this.lastPermissions = needed;
                }
            }
        } else {
            this.lastPermissions = null;
            listener.clearState();
        }
    }
}
