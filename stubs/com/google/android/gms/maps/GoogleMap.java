// Stand-in for Google Maps' GoogleMap (com.google.android.gms:play-services-maps), which no registry
// reachable here serves. Names are the minified ones app/tripdetails/RouteMapUpdater.kt uses: field b
// is the remote map delegate, b(options) adds a line. The delegate is the map's own here: a Binder
// answering the IGoogleMapDelegate transactions the app sends (4 move the camera, 8 stop it, 9 add a
// line, 11 a marker, 13 a tile overlay, 35 a circle), so the lines, markers, circles and tile
// overlays drawn stay in the lists below until removed, and the camera's bounds are kept. As the
// maps initializer does once a map is made, the first map also gives the app's camera update
// factory (camera.CameraFactoryHolder) its delegate, which answers 10 (fit bounds).
package com.google.android.gms.maps;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.ArrayList;
import java.util.List;

import camera.CameraFactoryHolder;

import mapdelegate.MapDelegateProxy;
import mapshapes.LineOptions;

public final class GoogleMap {
    public final Object b;
    public final List<Polyline> lines = new ArrayList<>();
    public final List<Marker> markers = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public final List<TileOverlay> tileOverlays = new ArrayList<>();

    /** Where the camera was last moved to fit, or null. */
    public LatLngBounds camera;

    public GoogleMap() {
        b = new MapDelegateProxy(new Delegate());
        if (CameraFactoryHolder.factory == null) {
            CameraFactoryHolder.factory = new CameraFactoryHolder.Factory(new CameraUpdates());
        }
    }

    public Polyline b(LineOptions options) {
        Polyline line = new Polyline(lines);
        lines.add(line);
        return line;
    }

    private final class Delegate extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            IBinder added = null;
            switch (code) {
                case 4:
                    IBinder update = data.readStrongBinder();
                    if (update instanceof CameraUpdate) {
                        camera = ((CameraUpdate) update).bounds;
                    }
                    break;
                case 8:
                    // The camera lands at once here, so there is no animation to stop.
                    break;
                case 9:
                    Polyline line = new Polyline(lines);
                    List<LatLng> points = new ArrayList<>();
                    for (int n = data.readInt(); n > 0; n--) {
                        points.add(readLatLng(data));
                    }
                    line.setPoints(points);
                    lines.add(line);
                    added = line;
                    break;
                case 11:
                    Marker marker = new Marker(markers, readLatLng(data));
                    markers.add(marker);
                    added = marker;
                    break;
                case 13:
                    data.readInt();
                    TileOverlay overlay = new TileOverlay(tileOverlays, data.readStrongBinder(), data.readInt() != 0);
                    tileOverlays.add(overlay);
                    added = overlay;
                    break;
                case 35:
                    Circle circle = new Circle(circles, readLatLng(data), data.readDouble());
                    circles.add(circle);
                    added = circle;
                    break;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
            reply.writeNoException();
            if (added != null) {
                reply.writeStrongBinder(added);
            }
            return true;
        }

        private LatLng readLatLng(Parcel data) {
            return data.readInt() == 0 ? null : new LatLng(data.readDouble(), data.readDouble());
        }
    }

    /** A camera update that fits bounds. */
    private static final class CameraUpdate extends Binder {
        final LatLngBounds bounds;

        CameraUpdate(LatLngBounds bounds) {
            this.bounds = bounds;
        }
    }

    /** The ICameraUpdateFactoryDelegate: 10 makes the update that fits the bounds sent. */
    private static final class CameraUpdates extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            data.enforceInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            if (code != 10) {
                return super.onTransact(code, data, reply, flags);
            }
            LatLngBounds bounds = data.readInt() == 0 ? null : new LatLngBounds(new LatLng(data.readDouble(), data.readDouble()),
                    new LatLng(data.readDouble(), data.readDouble()));
            reply.writeNoException();
            reply.writeStrongBinder(new CameraUpdate(bounds));
            return true;
        }
    }
}
