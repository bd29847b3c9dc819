/*
 * Wraps Android's Geocoder in a lazy Maybe: nothing is looked up until a subscriber arrives, and
 * then the first address found at the point is copied into a GeoPlace. The lookup runs on the
 * subscribing thread, and an IOException from the geocoder reaches the subscriber as an error.
 */
package fallback;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import api.payment.GeoPlace;
import api.payment.GeoPoint;

import io.reactivex.rxjava3.core.Maybe;

import java.util.List;

/** Finds the place at a point with the device's geocoder; empty when it knows none. */
public final class DeviceGeocoder implements PriceSource {
    public final Geocoder geocoder;

    public DeviceGeocoder(Context context) {
        this.geocoder = new Geocoder(context);
    }

    @Override
    public final Maybe fetch(GeoPoint point) {
        return Maybe.fromCallable(() -> {
            // Asks for at most one result, because only the first address is used.
            List<Address> found = geocoder.getFromLocation(point.latitude, point.longitude, 1);
            // Maybe.fromCallable treats a null return as an empty completion, so no result means
            // no emission.
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address address = found.get(0);
            GeoPlace place = new GeoPlace(point);
            place.name = address.getFeatureName();
            place.street = address.getThoroughfare();
            place.postcode = address.getPostalCode();
            place.subLocality = address.getSubLocality();
            place.locality = address.getLocality();
            place.region = address.getAdminArea();
            place.country = address.getCountryName();
            place.address = address.getAddressLine(0);
            return place;
        });
    }
}
