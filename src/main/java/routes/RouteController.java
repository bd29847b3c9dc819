package routes;

import api.payment.Channel;
import api.payment.Location;

import app.map.overlay.BaseMapController;
import app.map.overlay.Callback;

import storage.SettingsStore;

/** A map controller that shows an order's route and follows the driver's location. */
public abstract class RouteController extends BaseMapController {
    public Location location;
    public TrackingMode trackingMode;

    public RouteController(SettingsStore settingsStore, Channel channel, Callback deferredRunner) {
        super(settingsStore, channel, deferredRunner);
        this.trackingMode = defaultTrackingMode();
    }

    public abstract void attachView(Object view);

    public abstract void refresh();

    public void update(boolean pointsOnly, boolean keepSize) {
        updateBounds(pointsOnly, keepSize);
    }

    public TrackingMode defaultTrackingMode() {
        return TrackingMode.FOLLOW;
    }

    public void setTrackingMode(TrackingMode mode) {
        this.trackingMode = mode;
    }
}
