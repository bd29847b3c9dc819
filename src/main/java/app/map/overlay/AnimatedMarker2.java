/*
 * Keeps a map marker's wanted state (position, icon style, opacity, vertical anchor, title,
 * z-order, visibility) and mirrors it onto whichever MarkerAnimation is attached. Setters store a
 * value. When the value changed and a view is attached, they push it to that view's controller.
 * While detached, values only accumulate, and attach replays them in full. onDataLoaded attaches
 * the animation offered by the MarkerSource, while onDataChanged and complete detach, which
 * removes the native marker.
 */
package app.map.overlay;

import support.ValueListener;

import markers.MarkerAnimation;
import markers.MarkerController;
import markers.NativeMarkerController;

import app.presentation.dispatch.DispatchingConsumer;
import app.util.GeoUtils;

import android.animation.ValueAnimator;
import android.os.Parcel;
import android.os.RemoteException;

import api.payment.GeoPoint;
import api.payment.Location;

import binder.BinderProxy;
import delegates.MarkerDelegateProxy;
import mapmodel.MapMarker;

import style.MapStyle;
import mapview.MarkerListener;
import mapview.MarkerSource;

import j$.util.Objects;

/**
 * Шаблон, по которому происходит отрисовка маркера на экране.
 */
public class AnimatedMarker2 extends Releasable implements MarkerListener
{
    /**
     * Both constructors set this to false; attach copies it into the controller.
     */
    public final boolean clustered;
    public float anchorY;
    public GeoPoint position;
    public String title;
    public MarkerAnimation markerView;
    /**
     * Starts at 0.0f, so an attached marker gets zero opacity until setOpacity or setLocation
     * supplies another value.
     */
    public float opacity;
    public MapStyle iconDescriptor;
    public boolean visible = true;
    public int zOrder;

    /**
     * Only records style and position; nothing reaches the map until attach.
     */
    public AnimatedMarker2(String imageStyle, GeoPoint point) {
        this.iconDescriptor = new MapStyle(imageStyle, null);
        this.position = point;
        this.clustered = false;
    }

    public AnimatedMarker2(Location loc, String style) {
        this(style, GeoUtils.toLatLng(loc));
    }

    /**
     * The release callback runs first, then attach(null) detaches the view and removes its native
     * marker.
     */
    @Override
    public void complete() {
        super.complete();
        this.attach(null);
    }

    public final void setOpacity(float opacity) {
        if (this.opacity != opacity) {
            this.opacity = opacity;
            final MarkerAnimation markerView = this.markerView;
            if (markerView != null) {
                markerView.controller.setOpacity(opacity);
            }
        }
    }

    public void setLocation(Location loc) {
        // The stored position is replaced even for a null loc, and opacity and anchor then fall
        // back to 0.0f, so a null location resets all three.
        final GeoPoint latLng = this.position = GeoUtils.toLatLng(loc);
        final MarkerAnimation markerView = this.markerView;
        if (markerView != null) {
            markerView.setPosition(latLng);
        }
        this.setOpacity(loc != null ? loc.alpha : 0.0f);
        this.setAnchorY(loc != null ? loc.anchorY : 0.0f);
    }

    public void attach(MarkerAnimation markerAnimation) {
        final MarkerAnimation markerView = this.markerView;
        // Re-attaching the same view skips teardown, so its marker stays on the map and only the
        // properties below are re-applied.
        if (markerView != markerAnimation && markerView != null) {
            // The old view's animator is stopped and dropped before its marker is removed, so it
            // no longer drives a view this marker has let go.
            final ValueAnimator animator = markerView.animator;
            if (animator != null) {
                animator.removeAllUpdateListeners();
                markerView.animator.cancel();
                markerView.animator = null;
            }
            markerView.controller.remove(markerView.marker);
        }
        this.markerView = markerAnimation;
        if (markerAnimation != null) {
            final MapStyle markerImageStyle = this.iconDescriptor;
            // Style and title trigger a refresh only when they differ, while position, z-order,
            // opacity and anchor are pushed on every attach.
            if (markerImageStyle != null && !markerImageStyle.equals(markerAnimation.style)) {
                markerAnimation.style = markerImageStyle;
                markerAnimation.refresh();
            }
            markerAnimation.setPosition(this.position);
            markerAnimation.setZOrder(this.zOrder);
            final float opacity = this.opacity;
            markerAnimation.controller.setOpacity(opacity);
            final float anchorY = this.anchorY;
            markerAnimation.controller.setAnchorY(markerAnimation.marker, anchorY);
            final String title = this.title;
            if (!Objects.equals(markerAnimation.title, title)) {
                markerAnimation.title = title;
                markerAnimation.controller.title = title;
                markerAnimation.refresh();
            }
            final MarkerController controller = markerAnimation.controller;
            controller.clustered = this.clustered;
            // Click and drag callbacks are rebound to this marker on every attach, replacing
            // whatever the controller held.
            controller.onClick = new ValueListener(this, 13);
            controller.onDrag = new DispatchingConsumer(this, 20);
        }
        // Also runs when detaching; with no view it does nothing.
        this.syncVisibility();
        final MarkerAnimation markerView2 = this.markerView;
        if (markerView2 != null) {
            // onFinish is cleared before the final refresh of the attached view.
            markerView2.onFinish = null;
            markerView2.refresh();
        }
    }

    public final void setAnchorY(float anchorY) {
        if (this.anchorY != anchorY) {
            this.anchorY = anchorY;
            final MarkerAnimation markerView = this.markerView;
            if (markerView != null) {
                markerView.controller.setAnchorY(markerView.marker, anchorY);
            }
        }
    }

    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            this.syncVisibility();
        }
    }

    /**
     * Pushes the visibility flag to the native marker through its binder delegate.
     */
    public final void syncVisibility() {
        final MarkerAnimation markerView = this.markerView;
        if (markerView != null) {
            // Sent as an int because the parcel carries it with writeInt: 1 for shown, 0 for
            // hidden.
            final int visibleFlag = this.visible ? 1 : 0;
            // Assumes the attached controller is a NativeMarkerController; its local flag is set
            // even when no native marker exists yet.
            final NativeMarkerController controller = (NativeMarkerController) markerView.controller;
            controller.visible = visibleFlag != 0;
            final MapMarker marker = controller.marker;
            if (marker != null) {
                try {
                    final BinderProxy delegate = (MarkerDelegateProxy) marker.delegate;
                    final Parcel parcel = delegate.newParcel();
                    parcel.writeInt(visibleFlag);
                    delegate.transact(parcel, 14);
                } catch (RemoteException e) {
                    // Binder failures are rethrown unchecked, so callers of setVisible and attach
                    // see them as runtime exceptions.
                    throw new androidx.fragment.app.o_2(3, e);
                }
            }
        }
    }

    @Override
    public final void onDataChanged(Object source) {
        this.attach(null);
    }

    @Override
    public final void onDataLoaded(Object source) {
        // The source is cast to MarkerSource, and its animation is attached in place of any
        // previous one.
        this.attach(((MarkerSource) source).markerAnimation());
    }
}
