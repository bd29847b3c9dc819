package drivermap;

import android.os.Looper;

import app.map.overlay.Releasable;
import app.map.overlay.TileLayer;
import app.settings.AppSettings;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import map.MapController;

/** The map of the driver main screen: the driver's location, stored map state and callbacks. */
public final class DriverMapController extends MapController {
    public final Object locationProvider;
    public final Object storage;
    public final Object mapState;
    public final Object callback;
    public final Function<Object, ?> function;
    /** The markers of the tracked drivers by ride id. */
    public final HashMap pendingMarkers = new HashMap();
    /** The main-thread handler the markers post their redraws to. */
    public final AppSettings mapHandle = new AppSettings(Looper.getMainLooper());
    /** The items on the map; one leaves the list when it is completed. */
    public final List<Releasable> overlays = new ArrayList<>();
    /** The heat map's tile layer while one is shown. */
    public TileLayer heatmapTiles;

    public DriverMapController(Object locationProvider, Object storage, Object mapState, Settings settings,
            Object callback, Function<Object, ?> function) {
        super(settings);
        this.locationProvider = locationProvider;
        this.storage = storage;
        this.mapState = mapState;
        this.callback = callback;
        this.function = function;
    }

    public void addOverlay(Releasable overlay) {
        overlays.add(overlay);
        overlay.onRelease = overlays::remove;
    }
}
