package positioning;

import android.content.Context;

import java.util.List;

import permissions.LocationProvider;

/**
 * The location provider that the map controllers and order status changes are given; the route
 * markers read the driver's locations recorded so far from it.
 */
public class LocationSource extends LocationProvider implements tracking.LocationSource {
    public final tracking.LocationSource recorded;

    public LocationSource(Context context, tracking.LocationSource recorded) {
        super(context);
        this.recorded = recorded;
    }

    @Override
    public List getLocations() {
        return recorded.getLocations();
    }
}
