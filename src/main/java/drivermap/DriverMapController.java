package drivermap;

import io.reactivex.rxjava3.functions.Function;

import map.MapController;

/** The map of the driver main screen: the driver's location, stored map state and callbacks. */
public final class DriverMapController extends MapController {
    public final Object locationProvider;
    public final Object storage;
    public final Object mapState;
    public final Object callback;
    public final Function<Object, ?> function;

    public DriverMapController(Object locationProvider, Object storage, Object mapState, Settings settings,
            Object callback, Function<Object, ?> function) {
        super(settings);
        this.locationProvider = locationProvider;
        this.storage = storage;
        this.mapState = mapState;
        this.callback = callback;
        this.function = function;
    }
}
