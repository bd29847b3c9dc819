package positioning;

import android.content.Context;

import permissions.LocationProvider;

/** The location provider that the map controllers and order status changes are given. */
public class LocationSource extends LocationProvider {

    public LocationSource(Context context) {
        super(context);
    }
}
