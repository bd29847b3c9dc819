/*
 * Creates and updates the native map objects of one item through binder transactions. show passes
 * a new source to an item that is a MarkerListener, and hide passes it null; other items are
 * ignored. The item then asks for its marker, route or tile view. The marker and route views
 * create native objects with add and change or remove them with send, and the marker view keeps a
 * radius circle in step with its position.
 */
package mapview;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import api.payment.GeoPoint;

import app.map.overlay.AnimatedMarker2;
import app.map.overlay.RouteOverlay;

import binder.BinderProxy;

import com.google.firebase.messaging.t_2;

import delegates.MarkerDelegateProxy;
import delegates.ParcelHelper;

import io.IoUtils;

import java.util.List;
import java.util.function.Consumer;

import mapdelegate.MapDelegateProxy;
import mapmodel.MapMarker;

import markers.MarkerAnimation;
import markers.NativeMarkerController;
import markers.RouteAnimation;
import markers.TileAnimation;

/**
 * The native views of one map item on one map (its remote delegate in map.b): a marker, with the
 * circle of its radius, a route line or the tile overlay slot. show hands them to the item as the
 * map is attached, hide takes them back as it goes.
 */
public final class NativeMapSource implements MarkerSource {
    /** The gap between the dots of a dotted route, in pixels. */
    public static final float ROUTE_GAP = 20f;

    public final t_2 map;
    public final Object item;

    public NativeMapSource(t_2 map, Object item) {
        this.map = map;
        this.item = item;
    }

    public static void show(t_2 map, Object item) {
        if (item instanceof MarkerListener) {
            ((MarkerListener) item).onDataLoaded(new NativeMapSource(map, item));
        }
    }

    public static void hide(Object item) {
        if (item instanceof MarkerListener) {
            ((MarkerListener) item).onDataChanged(null);
        }
    }

    @Override
    public MarkerAnimation markerAnimation() {
        // Adds the native marker with code 11 at the item's current position; item must be an
        // AnimatedMarker2, or the cast fails.
        GeoPoint position = ((AnimatedMarker2) item).position;
        IBinder marker = add(11, parcel -> writePoint(parcel, position));
        return new MarkerView(new NativeMarkerController(new MapMarker(new MarkerDelegateProxy(marker))));
    }

    @Override
    public RouteAnimation routeAnimation() {
        // Each call gives a new RouteView with no line, and nothing is drawn until start.
        return new RouteView();
    }

    @Override
    public TileAnimation tileAnimation() {
        return new TileAnimation(map);
    }

    /** Adds a native item through the map delegate's transaction code; returns its delegate. */
    private IBinder add(int code, Consumer<Parcel> options) {
        MapDelegateProxy proxy = (MapDelegateProxy) map.b;
        try {
            Parcel parcel = proxy.newParcel();
            options.accept(parcel);
            // The reply holds the new object's binder first; the reply is recycled right after
            // that read.
            Parcel reply = proxy.transactWithReply(parcel, code);
            IBinder added = reply.readStrongBinder();
            reply.recycle();
            return added;
        } catch (RemoteException e) {
            throw new androidx.fragment.app.o_2(3, e);
        }
    }

    /**
     * Changes an existing native object: arguments writes the payload, then the transaction runs,
     * and no reply is read here.
     */
    private static void send(BinderProxy delegate, int code, Consumer<Parcel> arguments) {
        try {
            Parcel parcel = delegate.newParcel();
            arguments.accept(parcel);
            delegate.transact(parcel, code);
        } catch (RemoteException e) {
            throw new androidx.fragment.app.o_2(3, e);
        }
    }

    private static void writePoint(Parcel parcel, GeoPoint point) {
        ParcelHelper.writeParcelable(parcel, point == null ? null : IoUtils.toLatLng(point));
    }

    /** A native marker; a MapMarker with a radius also gets the circle of that radius around it. */
    private final class MarkerView extends MarkerAnimation {
        private GeoPoint position = ((AnimatedMarker2) item).position;

        MarkerView(NativeMarkerController controller) {
            super(controller, controller.marker);
        }

        @Override
        public void setPosition(GeoPoint position) {
            this.position = position;
            // Code 3 moves the native marker, and the circle follows right after.
            send((BinderProxy) ((MapMarker) marker).delegate, 3, parcel -> writePoint(parcel, position));
            drawCircle();
        }

        @Override
        public void refresh() {
            drawCircle();
        }

        @Override
        public void setZOrder(int zOrder) {
            send((BinderProxy) ((MapMarker) marker).delegate, 27, parcel -> parcel.writeFloat(zOrder));
        }

        private void drawCircle() {
            NativeMarkerController native_ = (NativeMarkerController) controller;
            // Only app.map.overlay.MapMarker items carry a radius; any other item counts as radius
            // 0 and never gets a circle.
            float radius = item instanceof app.map.overlay.MapMarker ? ((app.map.overlay.MapMarker) item).radius : 0f;
            // The circle goes when there is no radius, no position or the marker was removed; e.g.
            // a radius that drops to 0f removes a circle drawn earlier.
            if (radius <= 0f || position == null || native_.marker == null) {
                native_.removeCircle();
            } else if (native_.circle == null) {
                // The first circle is added with code 35 from centre and radius, then wrapped so
                // later updates can be sent to it.
                native_.circle = new BinderProxy(add(35, parcel -> {
                    writePoint(parcel, position);
                    parcel.writeDouble(radius);
                }), "com.google.android.gms.maps.model.internal.ICircleDelegate");
            } else {
                // An existing circle is moved (code 3) and resized (code 5) in place rather than
                // added again.
                send(native_.circle, 3, parcel -> writePoint(parcel, position));
                send(native_.circle, 5, parcel -> parcel.writeDouble(radius));
            }
        }
    }

    /** The route's points as one native line, drawn again on each start. */
    private final class RouteView extends RouteAnimation {
        private BinderProxy line;

        RouteView() {
            super(ROUTE_GAP);
        }

        @Override
        public void start() {
            // Removing the old line first keeps a repeated start from leaving a second line on the
            // map.
            stop();
            List points = ((RouteOverlay) item).points;
            line = new BinderProxy(add(9, parcel -> {
                // The count goes first so the delegate knows how many points follow; every point
                // must be a GeoPoint.
                parcel.writeInt(points.size());
                for (Object point : points) {
                    writePoint(parcel, (GeoPoint) point);
                }
            }), "com.google.android.gms.maps.model.internal.IPolylineDelegate");
        }

        @Override
        public void stop() {
            // Code 1 removes the native line, and clearing the field makes a second stop do
            // nothing.
            if (line != null) {
                send(line, 1, parcel -> { });
                line = null;
            }
        }
    }
}
