package com.lanviren.taxi.newdriver.view;

import android.app.Activity;

/**
 * An instant offer to the driver. The presenter hands it its screen model; routeMap is the map of
 * the offer's route once the screen's layout has made it.
 */
public class DriverInstantOfferActivity extends Activity {
    public RouteMap routeMap;
    public Object screenModel;

    public final Object getScreenModel() {
        return screenModel;
    }

    /** A map showing a route. */
    public interface RouteMap {
        /** Clears the route and the camera, ready for the next offer. */
        void reset();
    }
}
