/*
 * Turns marker controller calls into transactions on a MapMarker's delegate through the shared
 * send helper, and owns the optional circle around the marker. Once the controller's own marker is
 * removed, the field is null and later setOpacity calls do nothing.
 */
package markers;

import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxy;

import mapmodel.MapMarker;

/** Marker controller of the native map: each change is a transaction on the IMarkerDelegate. */
public final class NativeMarkerController extends MarkerController {
    public MapMarker marker;
    public boolean visible = true;
    /** The circle of the marker's radius, while one is drawn around it. */
    public BinderProxy circle;

    public NativeMarkerController(MapMarker marker) {
        this.marker = marker;
    }

    @Override
    public void setOpacity(float opacity) {
        // Code 25 carries only the opacity, because the NaN second argument is left out of the
        // parcel.
        send(marker, 25, opacity, Float.NaN);
    }

    @Override
    public void setAnchorY(Object marker, float anchorY) {
        send((MapMarker) marker, 19, 0.5f, anchorY);
    }

    @Override
    public void remove(Object marker) {
        send((MapMarker) marker, 1, Float.NaN, Float.NaN);
        // Removing this controller's own marker also clears the field and drops the circle; any
        // other marker is only removed remotely.
        if (marker == this.marker) {
            this.marker = null;
            removeCircle();
        }
    }

    public void removeCircle() {
        if (circle != null) {
            try {
                circle.transact(circle.newParcel(), 1);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
            // The field is cleared only after the remove succeeds, so a failed transaction leaves
            // the circle set.
            circle = null;
        }
    }

    /** NaN arguments are not written. */
    private static void send(MapMarker marker, int code, float first, float second) {
        // A null marker, e.g. after remove, makes every call a no-op.
        if (marker == null) {
            return;
        }
        BinderProxy delegate = (BinderProxy) marker.delegate;
        try {
            Parcel parcel = delegate.newParcel();
            if (!Float.isNaN(first)) {
                parcel.writeFloat(first);
            }
            if (!Float.isNaN(second)) {
                parcel.writeFloat(second);
            }
            delegate.transact(parcel, code);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
