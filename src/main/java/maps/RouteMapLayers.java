package maps;

import android.content.Context;

import api.payment.GeoPoint;

import app.map.overlay.MapMarker;

import com.google.android.gms.maps.GoogleMap;
import com.google.firebase.messaging.t_2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import mapview.NativeMapSource;

import markers.MarkerLabel;

/** The markers and lines of a trip's route on the map; googleMap is set once the map is ready. */
public final class RouteMapLayers {
    public final Context context;
    public GoogleMap googleMap;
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

    /**
     * kind is one of PICKUP_LOCATION, STOP_WAYPOINT, FINAL_DROPOFF_LOCATION, REAL_DROPOFF_LOCATION:
     * the marker's style; label, if any, its title. It is drawn on the map once the map is ready.
     */
    public void addMarker(String kind, GeoPoint point, MarkerLabel label) {
        MapMarker marker = new MapMarker(kind, point);
        marker.title = label == null ? null : label.text;
        withMap(layers -> NativeMapSource.show(new t_2(googleMap.b), marker));
    }
}
