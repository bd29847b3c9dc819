/*
 * Binds a tile overlay to the map for a layer backed by a QuadTreeNode. attach removes the native
 * overlay of the previous TileAnimation. It then asks the new animation's map delegate, over
 * binder, to add an overlay whose tile provider wraps a TileCallback tied to this layer and
 * animation. The returned handle is stored and given this layer's fadeIn. complete empties the
 * quad tree, removes the overlay, fires the release callback and detaches, while onDataLoaded and
 * onDataChanged attach or detach.
 */
package app.map.overlay;

import markers.TileAnimation;
import markers.TileCallback;

import mapmodel.TileOverlayHandle;
import mapmodel.TileOverlaySpec;
import mapmodel.TileProviderWrapper;

import binder.BinderProxy;
import delegates.DelegateProxy;
import delegates.ParcelHelper;
import delegates.TileOverlayDelegate;
import mapdelegate.MapDelegateProxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import mapview.MarkerListener;
import mapview.MarkerSource;

import java.util.Set;

public final class TileLayer extends Releasable implements MarkerListener
{
    public Double maxLng;
    public Double maxLat;
    public Double minLng;
    public Double minLat;
    public QuadTreeNode tileProvider;
    public TileAnimation tileOverlay;
    public boolean fadeIn;

    @Override
    public final void complete() {
        // The tree's children and items are dropped, so it holds nothing after release.
        final QuadTreeNode tileProvider = this.tileProvider;
        if (tileProvider != null) {
            tileProvider.children = null;
            final Set items = tileProvider.items;
            if (items != null) {
                items.clear();
            }
        }
        final TileAnimation tileAnimation = this.tileOverlay;
        if (tileAnimation != null) {
            final TileOverlayHandle overlay = tileAnimation.overlay;
            if (overlay != null) {
                overlay.remove();
            }
            tileAnimation.overlay = null;
        }
        // The overlay was already removed and nulled above, so the attach(null) after the release
        // callback only clears the field.
        super.complete();
        this.attach(null);
    }

    /**
     * Replaces the tile overlay, adding a new one through the map delegate.
     */
    public final void attach(TileAnimation tileOverlay) {
        final TileAnimation tileOverlay2 = this.tileOverlay;
        TileOverlayHandle handle = null;
        if (tileOverlay2 != tileOverlay && tileOverlay2 != null) {
            final TileOverlayHandle overlay = tileOverlay2.overlay;
            if (overlay != null) {
                overlay.remove();
            }
            tileOverlay2.overlay = null;
        }
        this.tileOverlay = tileOverlay;
        if (tileOverlay != null) {
            // Any overlay the new animation still carries is removed first, so re-attaching the
            // same animation replaces its native overlay instead of adding a second one.
            final TileOverlayHandle overlay = tileOverlay.overlay;
            if (overlay != null) {
                overlay.remove();
            }
            final TileCallback tileProvider = new TileCallback(tileOverlay, this);
            final TileOverlaySpec spec = new TileOverlaySpec();
            spec.tileProvider = new TileProviderWrapper(tileProvider);
            final com.google.firebase.messaging.t_2 mapDelegate = tileOverlay.mapDelegate;
            try {
                final BinderProxy proxy = (MapDelegateProxy) mapDelegate.b;
                final Parcel parcel = proxy.newParcel();
                ParcelHelper.writeParcelable(parcel, spec);
                // The reply holds the new overlay's binder, which is read before the parcel is
                // recycled.
                final Parcel reply = proxy.transactWithReply(parcel, 13);
                final IBinder binder = reply.readStrongBinder();
                TileOverlayDelegate delegate;
                if (binder == null) {
                    delegate = null;
                } else {
                    // A binder from this process yields its local implementation; otherwise calls
                    // go through a DelegateProxy for the same interface descriptor.
                    final IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");
                    if (local instanceof TileOverlayDelegate) {
                        delegate = (TileOverlayDelegate) local;
                    } else {
                        delegate = new DelegateProxy(binder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate", 4);
                    }
                }
                reply.recycle();
                if (delegate != null) {
                    handle = new TileOverlayHandle(delegate);
                }
            } catch (RemoteException e) {
                // Binder failures are rethrown unchecked.
                throw new androidx.fragment.app.o_2(3, e);
            }
            // The handle first gets the animation's own fadeIn, then this layer's value wins when
            // they differ, so both end equal to this.fadeIn.
            handle.setFadeIn(tileOverlay.fadeIn);
            tileOverlay.overlay = handle;
            final boolean fadeIn = this.fadeIn;
            if (tileOverlay.fadeIn != fadeIn) {
                tileOverlay.fadeIn = fadeIn;
                handle.setFadeIn(fadeIn);
            }
        }
    }

    @Override
    public final void onDataChanged(Object source) {
        this.attach(null);
    }

    @Override
    public final void onDataLoaded(Object source) {
        this.attach(((MarkerSource) source).tileAnimation());
    }
}
