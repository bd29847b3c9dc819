package app.mapping;

import api.payment.Location;
import app.util.Balance;
import io.reactivex.rxjava3.functions.Function;

/** Kind 3 pairs each route estimate with the location it was made from. */
public final class LocationMapper implements Function<Object, Balance> {
    public final Location location;

    public final int kind;

    public LocationMapper(Location location, int kind) {
        this.location = location;
        this.kind = kind;
    }

    @Override
    public Balance apply(Object estimate) {
        return new Balance(estimate, location);
    }
}
