package maps;

import android.content.Context;

import api.payment.GeoPoint;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import markers.MarkerLabel;

/** The markers and lines of a trip's route on the map; googleMap is set once the map is ready. */
public final class RouteMapLayers {
    public final Context context;
    public GoogleMap googleMap;
    public final List<Marker> markers = new ArrayList<>();
    /** Callbacks waiting for the map; each is called once with these layers. */
    public final List<Consumer<Object>> pending = new ArrayList<>();

    public RouteMapLayers(Context context) {
        this.context = context;
    }

    /** Calls back with these layers now if the map is ready, else as soon as setMap gives it. */
    public void withMap(Consumer<Object> callback) {
        if (googleMap != null) {
            callback.accept(this);
        } else {
            pending.add(callback);
        }
    }

    public void setMap(GoogleMap map) {
        googleMap = map;
        List<Consumer<Object>> waiting = new ArrayList<>(pending);
        pending.clear();
        for (Consumer<Object> callback : waiting) {
            callback.accept(this);
        }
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
