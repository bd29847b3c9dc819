/*
 * For a GeoPoint, yields at most one value as a Maybe.
 */
package fallback;

import io.reactivex.rxjava3.core.Maybe;

import api.payment.GeoPoint;

public interface PriceSource {
    Maybe fetch(GeoPoint src_geo);
}
