/*
 * Holds one GeoPlace with no serialization code of its own.
 */
package app.protobuf.schema;

import api.payment.GeoPlace;

public final class PlaceResult {
    public GeoPlace place;
}
