/*
 * Decides which locations may enter the geocoding pipeline, with type selecting the rule. Type 0
 * accepts a tracked location in three cases: when no baseline exists yet, when ready is set and
 * its timestamp is at least 300000 past the baseline's, or when it lies 1500 m or more from the
 * baseline. Every other type accepts a value only once a baseline location has been recorded.
 */
package app.driver.rx;

import api.payment.Location;
import app.util.GeoUtils;
import io.reactivex.rxjava3.functions.Predicate;

public final class StaleLocationFilter implements Predicate {
    public final int type;
    public final LocationTrackingPresenter owner;

    public StaleLocationFilter(LocationTrackingPresenter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final boolean test(Object value) {
        switch (type) {
            case 0:
                Location newLocation = (Location)value;
                if (owner.lastLocation == null) {
                    return true;
                }
                // With ready cleared, time alone never passes. For example, a location 400000
                // later but 200 m away is rejected.
                if (owner.ready && newLocation.timestamp.longValue() - owner.lastLocation.timestamp.longValue() >= 300000L) {
                    return true;
                }
                // The distance is computed only when the time rule did not already accept the
                // location.
                float distanceMeters = GeoUtils.distanceMeters(newLocation, owner.lastLocation);
                if (distanceMeters >= 1500.0f) {
                    return true;
                }
                return false;
            default:
                return owner.lastLocation != null;
        }
    }
}
