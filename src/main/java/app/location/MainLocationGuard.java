package app.location;

import app.account.BaseScreen;

import java.util.Set;

import locationstate.LocationSolution;

/**
 * The main screen's side of its location requirement: while the permission or the location service
 * is missing it shows the prompt and stands on top of the screen's routers, so findBlocker reports
 * it and going online waits; once nothing is missing the prompt closes.
 */
public final class MainLocationGuard implements LocationStateListener {
    public final BaseScreen screen;
    /** What the permission prompt runs once the driver has read it: the permission request. */
    public Runnable pendingRequest;

    public MainLocationGuard(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clearState() {
        screen.routerRegistry.unregister(this);
        screen.dismissDialog("turnOnLocationFeaturesDialog");
        screen.dismissDialog("locationPermissionInfoDialog");
    }

    @Override
    public boolean isEnabled() {
        return screen.routerRegistry.owners.contains(this);
    }

    @Override
    public void postTask(Runnable request) {
        pendingRequest = request;
        show("locationPermissionInfoDialog", screen.localization.strings().locationInfoMessage());
    }

    @Override
    public void closeLocationScreen() {
        clearState();
    }

    @Override
    public boolean updateState(Set missing, boolean promptOnFailure) {
        show("turnOnLocationFeaturesDialog", missing.contains(LocationSolution.LOCATION_SERVICE)
                ? screen.localization.strings().locationInfoDetails() : screen.localization.strings().locationInfoMessage());
        return true;
    }

    private void show(String name, String message) {
        if (!isEnabled()) {
            screen.routerRegistry.register(this, null);
        }
        screen.showDialog(name, screen.localization.strings().locationInfoTitle(), message);
    }
}
