package io;

import api.payment.GeoPoint;

import com.google.android.gms.maps.model.LatLng;

import java.util.function.Supplier;

public final class IoUtils {
    private IoUtils() {
    }

    /** value when it is set, otherwise a new one from factory. */
    public static Object getOrCreate(Object value, Supplier factory) {
        return value != null ? value : factory.get();
    }

    /** The map library's point for a protocol point, in the same degrees. */
    public static LatLng toLatLng(GeoPoint point) {
        return new LatLng(point.latitude, point.longitude);
    }
}
