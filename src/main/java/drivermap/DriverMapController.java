package drivermap;

import android.content.Context;
import android.os.Looper;

import app.map.overlay.MarkerState;
import app.map.overlay.Releasable;
import app.map.overlay.TileLayer;
import app.map.route.DriverLocationController;
import app.rx.actions.MapEventConsumer;
import app.settings.AppSettings;

import com.lanviren.taxi.android.presentation.BaseMapFragment;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import map.MapController;

import mapview.MapViewController;
import mapview.NativeMapSource;

import positioning.LocationSource;

/**
 * The map of the driver main screen: the driver's location and working radius (its
 * DriverLocationController, which also keeps the camera), the tracked drivers' markers and the
 * heat map, drawn on the screen's map while one is attached.
 */
public final class DriverMapController extends MapController {
    public final Object locationProvider;
    public final Object storage;
    public final Object mapState;
    public final Object callback;
    public final Function<Object, ?> function;
    /** The main-thread handler the markers post their redraws to. */
    public final AppSettings mapHandle = new AppSettings(Looper.getMainLooper());
    /** The driver's location, its working-radius circle and the camera that follows it. */
    public final DriverLocationController location;
    /** The markers of the tracked drivers by ride id. */
    public final HashMap pendingMarkers;
    /** The items on the map; one leaves the list when it is completed. */
    public final List<Releasable> overlays = new ArrayList<>();
    /** The heat map's tile layer while one is shown. */
    public TileLayer heatmapTiles;
    /** The map drawn on, while attached. */
    public MapViewController mapView;

    public DriverMapController(Object locationProvider, Object storage, Object mapState, Settings settings,
            Object callback, Function<Object, ?> function) {
        super(settings);
        this.locationProvider = locationProvider;
        this.storage = storage;
        this.mapState = mapState;
        this.callback = callback;
        this.function = function;
        this.location = new DriverLocationController(mapHandle, null, null, (LocationSource) locationProvider, null, null);
        this.pendingMarkers = location.markerCache;
    }

    public void addOverlay(Releasable overlay) {
        overlays.add(overlay);
        overlay.onRelease = overlays::remove;
        if (mapView != null) {
            NativeMapSource.show(mapView.map, overlay);
        }
    }

    /** Each kind of map data also goes to the location controller: 0 location, 1 removals, 2 radius. */
    @Override
    public void update(int kind, Object value) {
        super.update(kind, value);
        new MapEventConsumer(location, kind).accept(value);
    }

    /**
     * The view is the main screen: its map (MainViewFactory part 25) is drawn on and moved. Without
     * a location source of the screen's, one over the screen's context asks for the permission.
     */
    @Override
    public void attach(Object view) {
        super.attach(view);
        if (mapView != null) {
            location.overlayStore.detach(mapView);
            overlays.forEach(NativeMapSource::hide);
            mapView = null;
        }
        if (view != null) {
            if (location.locationProvider == null) {
                location.locationProvider = new LocationSource((Context) view,
                        ((app.AppRoot) ((Context) view).getApplicationContext()).channels.locationsSubject);
                location.setState(MarkerState.ORDINARY);
            }
            mapView = ((BaseMapFragment) ((DriverMainActivity) view).parts[25].getValue()).mapView;
            location.overlayStore.attach(mapView);
            for (Releasable overlay : overlays) {
                NativeMapSource.show(mapView.map, overlay);
            }
        }
    }
}
