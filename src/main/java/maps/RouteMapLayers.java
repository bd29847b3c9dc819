package maps;

import android.content.Context;

import api.payment.GeoPoint;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

import markers.MarkerLabel;

/** The markers and lines of a trip's route on the map; googleMap is set once the map is ready. */
public final class RouteMapLayers {
    public final Context context;
    public GoogleMap googleMap;
    public final List<Marker> markers = new ArrayList<>();

    public RouteMapLayers(Context context) {
        this.context = context;
    }

    /** kind is one of PICKUP_LOCATION, STOP_WAYPOINT, FINAL_DROPOFF_LOCATION, REAL_DROPOFF_LOCATION. */
    public void addMarker(String kind, GeoPoint point, MarkerLabel label) {
        markers.add(new Marker(kind, point, label));
    }

    public static final class Marker {
        public final String kind;
        public final GeoPoint point;
        public final MarkerLabel label;

        public Marker(String kind, GeoPoint point, MarkerLabel label) {
            this.kind = kind;
            this.point = point;
            this.label = label;
        }
    }
}
