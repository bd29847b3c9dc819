/*
 * Abstract base for a map controller that owns the user's location marker and drives the camera
 * presenter. The constructor builds the presenter and subscribes five handlers to its tap, zoom,
 * drag, move and camera-idle streams. It then asks the subclass for its layer, registers the
 * location marker and restores the saved location-visibility flag. setState switches the marker
 * state only when isStateAllowed accepts it; otherwise it waits for one provider event and tries
 * again, and each switch republishes the visibility mode and the single-item flag. updateBounds
 * merges the location marker with the subclass's extra items into camera bounds and hands them to
 * showBounds, which may pad and animate the move.
 */
package app.map.overlay;

import actions.ActionCallback;
import api.payment.Bounds;
import api.payment.Channel;
import api.payment.Dimensions;
import api.payment.GeoPoint;
import api.payment.MarkerPoint;
import app.map.MapCameraPresenter;
import app.map.route.Action;
import app.map.route.MarkerTypeMapper;
import app.presentation.dispatch.DispatchingConsumer;
import app.util.GeoUtils;
import callbacks.IndexedCallback;
import app.offers.OfferFunctions;
import logging.Logger;
import mapview.VisibilityMode;
import permissions.LocationProvider;
import permissions.PermissionType;
import settings.PersistedFlag;
import sizing.SizeUtils;
import storage.SettingsStore;
import store.OverlayStore;
import profile.ActionDispatcher;
import support.ObjectPool;
import utils.HashUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public abstract class BaseMapController {
    /**
     * Its position is the only base item; while it is null the controller has nothing of its own
     * to frame.
     */
    public final AnimatedMarker myLocationSpec;
    public final ObjectPool pool;
    public final PersistedFlag prefs;
    public final Consumer onAdded;
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Pending one-shot retry from setState; disposed whenever another state change is requested.
     */
    public Disposable stateSubscription;
    public MarkerState state;
    public boolean visible;
    /**
     * While set and the state is not DISABLED, camera moves are made without animation; recenter
     * and entering any non-DISABLED state clear it.
     */
    public boolean suspended;
    public boolean stopped;
    public LocationProvider locationProvider;
    public boolean dirty;
    /**
     * Last value pushed to the presenter's gridVisible, kept so the update is sent only on change.
     */
    public boolean singleItem;
    /**
     * Set by the three-argument constructor; receives the action wrapped in an ActionCallback when
     * the provider is unavailable.
     */
    public Callback deferredRunner;
    public PositionSource positionSource;
    /**
     * Handle most recently given to a SourceListener; marked cancelled when replaced or cleared.
     */
    public SourceHandle sourceListener;
    public Runnable fallbackAction;
    public final MapCameraPresenter overlayStore;

    public BaseMapController(SettingsStore settingsStore, Channel channel) {
        Logger.tag(getClass());
        myLocationSpec = new AnimatedMarker("MY_LOCATION");
        pool = new ObjectPool(4);
        this.state = MarkerState.DISABLED;
        visible = true;
        overlayStore = new MapCameraPresenter(pool, new IndexedCallback(22));
        final boolean visible = this.visible;
        final MarkerState current = this.state;
        // INVISIBLE when hidden; otherwise state ordinals 0, 1 and 2 map to OFF, ON and MULTI_ON,
        // and any other ordinal stays INVISIBLE. setState repeats this mapping.
        VisibilityMode mode = VisibilityMode.INVISIBLE;
        if (visible) {
            switch (current.ordinal()) {
                case 0:
                    mode = VisibilityMode.OFF;
                    break;
                case 1:
                    mode = VisibilityMode.ON;
                    break;
                case 2:
                    mode = VisibilityMode.MULTI_ON;
                    break;
            }
        }
        overlayStore.visibilityState.update(mode);
        final ControllerEventHandler clickHandler = new ControllerEventHandler(this, 0);
        // Each stream gets its own ControllerEventHandler, told apart by index 0 to 4, and all
        // five subscriptions go into one CompositeDisposable.
        final Disposable clicks = overlayStore.tapSubject.subscribe(clickHandler);
        final ControllerEventHandler longClickHandler = new ControllerEventHandler(this, 1);
        final Disposable longClicks = overlayStore.zoomSubject.subscribe(longClickHandler);
        final ControllerEventHandler moveStartHandler = new ControllerEventHandler(this, 2);
        final Disposable moveStarts = overlayStore.dragSubject.subscribe(moveStartHandler);
        final ControllerEventHandler moveHandler = new ControllerEventHandler(this, 3);
        final Disposable moves = overlayStore.moveSubject.subscribe(moveHandler);
        final ControllerEventHandler idleHandler = new ControllerEventHandler(this, 4);
        subscriptions.addAll(clicks, longClicks, moveStarts, moves, overlayStore.cameraIdleSubject.subscribe(idleHandler));
        // createLayer runs inside the base constructor, so a subclass implementation runs before
        // the subclass's own field initialisers. Its result becomes the onAdded callback used by
        // addOverlay.
        onAdded = createLayer();
        addOverlay(myLocationSpec);
        // The persisted flag is read once here and pushed to the presenter; later changes go
        // through setPersistedVisible.
        prefs = new PersistedFlag(settingsStore, channel, 0);
        final Boolean value = prefs.value;
        overlayStore.locationVisible.update(value);
    }

    public BaseMapController(SettingsStore settingsStore, Channel channel, Callback deferredRunner) {
        this(settingsStore, channel);
        this.deferredRunner = deferredRunner;
    }

    public final void addOverlay(Releasable releasable) {
        final Consumer onAdded = this.onAdded;
        // Only AnimatedMarker2 instances reach the layer callback. Every overlay is added to the
        // store, and its onRelease becomes a DispatchingConsumer built on the store, which
        // Releasable.complete invokes once.
        if (onAdded != null && (releasable instanceof AnimatedMarker2)) {
            onAdded.accept((AnimatedMarker2) releasable);
        }
        final OverlayStore store = this.overlayStore;
        store.add(releasable);
        final DispatchingConsumer releaseFn = new DispatchingConsumer(store, 19);
        releasable.onRelease = releaseFn;
    }

    public abstract MarkerTypeMapper createLayer();

    /**
     * DISABLED is always allowed; any other state needs a provider that reports itself available,
     * so without a provider only DISABLED can be entered.
     */
    public boolean isStateAllowed(MarkerState markerState) {
        return markerState == MarkerState.DISABLED || (this.locationProvider != null && this.locationProvider.isAvailable());
    }

    /**
     * Example: location known and no extra items gives 1 + 0 = 1, so with a non-DISABLED state the
     * flag becomes true; one more extra item makes it false.
     */
    public final void updateSingleItemState() {
        final int size = this.getBaseItems().size();
        final int n = this.getExtraItems().size() + size;
        boolean b = false;
        if (this.state != MarkerState.DISABLED && n == 1) {
            b = true;
        }
        if (this.singleItem != b) {
            this.overlayStore.gridVisible.update(this.singleItem = b);
        }
    }

    public Collection getBaseItems() {
        final GeoPoint location = this.myLocationSpec.position;
        if (location == null) {
            return Collections.emptyList();
        }
        return Collections.singleton(location);
    }

    public List getExtraItems() {
        return Collections.emptyList();
    }

    public final void showBounds(Bounds bounds, boolean keepSize, boolean animate) {
        // A suspended, active controller moves the camera without animation even if the caller
        // asked for it.
        if (this.state != MarkerState.DISABLED && this.suspended) {
            animate = false;
        }
        final MapCameraPresenter presenter = this.overlayStore;
        if (bounds != null) {
            // Null bounds leave the camera alone; without keepSize the bounds keep their center
            // but take the padded size from SizeUtils.paddedSize.
            presenter.moveCamera(!keepSize ? new Bounds(bounds.center, SizeUtils.paddedSize(bounds)) : bounds, true, animate, true);
        }
    }

    public void onLayoutChanged(boolean b, boolean b2) {
    }

    /**
     * Clears the suspension so the move animates, then frames the items with the radius-aware
     * branch of updateBounds.
     */
    public void recenter() {
        this.suspended = false;
        this.updateBounds(true, false);
    }

    public void onStateChanged() {
    }

    /**
     * The base stop: the camera is recentred on the controller's items. Subclasses first change
     * their state, then run this.
     */
    public void stop() {
        recenter();
    }

    /**
     * Moves the camera over the base items and, depending on the flag, over the extra items
     * as points or as circles of their radius.
     */
    public final void updateBounds(boolean pointsOnly, boolean keepSize) {
        // Runs before the state check, so the single-item flag is refreshed even while DISABLED.
        this.updateSingleItemState();
        if (this.state != MarkerState.DISABLED) {
            final boolean animate = !this.suspended;
            final Collection baseItems = this.getBaseItems();
            final Collection extraItems = this.getExtraItems();
            Bounds bounds;
            // With extra items and a false first flag, extras are merged as bare points and their
            // radius is ignored; otherwise each extra contributes a box built from its radius on
            // both axes.
            if (!extraItems.isEmpty() && !pointsOnly) {
                final int size = baseItems.size();
                final int capacity = extraItems.size() + size;
                final ArrayList list = new ArrayList<>(capacity);
                list.addAll(baseItems);
                for (MarkerPoint point : (Collection<MarkerPoint>) extraItems) {
                    if (point != null) {
                        list.add(new GeoPoint(point.latitude, point.longitude));
                    }
                }
                bounds = GeoUtils.boundsOf(list);
            } else {
                final Bounds baseBounds = GeoUtils.boundsOf(baseItems);
                double maxLat = 0.0;
                double minLat = 0.0;
                double maxLng = 0.0;
                double minLng = 0.0;
                boolean first = true;
                // Example: extras whose boxes have south-west latitudes 10 and 11 and north-east
                // latitudes 12 and 13 end with minLat 10 and maxLat 13. Null points are skipped,
                // and the first box seeds the extremes.
                for (MarkerPoint point : (Collection<MarkerPoint>) extraItems) {
                    if (point != null) {
                        final GeoPoint center = new GeoPoint(point.latitude, point.longitude);
                        final double radius = point.radius.floatValue();
                        final Bounds circleBounds = GeoUtils.boundsAround(center, radius, radius);
                        final GeoPoint northEast = GeoUtils.northEastCorner(circleBounds);
                        final GeoPoint southWest = GeoUtils.southWestCorner(circleBounds);
                        if (first) {
                            minLat = southWest.latitude;
                            minLng = southWest.longitude;
                            maxLat = northEast.latitude;
                            maxLng = northEast.longitude;
                            first = false;
                        } else {
                            minLat = Math.min(minLat, southWest.latitude);
                            minLng = Math.min(minLng, southWest.longitude);
                            maxLat = Math.max(maxLat, northEast.latitude);
                            maxLng = Math.max(maxLng, northEast.longitude);
                        }
                    }
                }
                Bounds extraBounds;
                // When no extra item is non-null, unionBounds receives null for the extras.
                if (first) {
                    extraBounds = null;
                } else {
                    // Spans are max minus min; in the example latSpan is 3, and half of it is
                    // passed with the south-west corner to normalizeLatLng for the center.
                    final double lngSpan = maxLng - minLng;
                    final double latSpan = maxLat - minLat;
                    final Dimensions span = new Dimensions(Double.valueOf(latSpan), Double.valueOf(lngSpan));
                    final GeoPoint center = GeoUtils.normalizeLatLng(minLat, minLng, latSpan / 2.0, lngSpan / 2.0);
                    extraBounds = new Bounds(center, span);
                }
                bounds = GeoUtils.unionBounds(extraBounds, baseBounds);
            }
            this.showBounds(bounds, keepSize, animate);
        }
    }

    public void onEnabledChanged(final boolean b) {
    }

    /**
     * Runs the action right away without a provider, otherwise asks for the location permission first.
     */
    public final void runWithLocationPermission(Action action) {
        final LocationProvider locationProvider = this.locationProvider;
        if (locationProvider == null) {
            action.run();
        } else {
            // An unavailable provider with a deferred runner hands the action over and returns. In
            // every other case the permission request goes to the provider, with fallbackAction
            // passed along.
            if (!locationProvider.isAvailable()) {
                final Callback deferredRunner = this.deferredRunner;
                if (deferredRunner != null) {
                    deferredRunner.execute(new ActionCallback(27, this, action));
                    return;
                }
            }
            this.locationProvider.request(PermissionType.LOCATION, action, null, this.fallbackAction);
        }
    }

    public final void attachListener(SourceListener listener) {
        final SourceHandle handle = this.sourceListener;
        if (handle != null) {
            handle.cancelled = true;
        }
        // A null listener clears the handle and returns the current position source to the pool. A
        // non-null one gets a fresh handle, while the existing position source is kept.
        if (listener == null) {
            this.sourceListener = null;
            final PositionSource source = this.positionSource;
            if (source != null) {
                this.pool.release(source);
            }
            this.positionSource = null;
        } else {
            listener.provide(this.sourceListener = new SourceHandle(this));
        }
    }

    public final void setState(MarkerState markerState) {
        // Requesting the current state does nothing; otherwise any pending retry is disposed
        // first, so only the latest request can be retried.
        if (this.state != markerState) {
            HashUtils.dispose(this.stateSubscription);
            if (this.isStateAllowed(markerState)) {
                this.state = markerState;
                if (markerState != MarkerState.DISABLED) {
                    // Entering an active state resumes animated camera moves.
                    this.suspended = false;
                }
                this.onStateChanged();
                final boolean visible = this.visible;
                final MarkerState current = this.state;
                VisibilityMode mode = VisibilityMode.INVISIBLE;
                if (visible) {
                    switch (current.ordinal()) {
                        case 0:
                            mode = VisibilityMode.OFF;
                            break;
                        case 1:
                            mode = VisibilityMode.ON;
                            break;
                        case 2:
                            mode = VisibilityMode.MULTI_ON;
                            break;
                    }
                }
                this.overlayStore.visibilityState.update(mode);
                this.updateSingleItemState();
            } else {
                final LocationProvider locationProvider = this.locationProvider;
                // Without a provider, a disallowed request is dropped; with one, the first event
                // passing the filter runs the ActionDispatcher with the requested state.
                if (locationProvider != null) {
                    // retry once the provider reports the matching event
                    final OfferFunctions filter = new OfferFunctions(13);
                    final PublishSubject events = locationProvider.events;
                    final ObservableFilter filtered = new ObservableFilter<>(events, filter);
                    this.stateSubscription = new ObservableTake<>(filtered, 1L).subscribe(new ActionDispatcher(9, this, markerState));
                }
            }
        }
    }

    public final void setPersistedVisible(final boolean locationVisible) {
        final Boolean value = locationVisible;
        // The presenter is updated on every call, but the store is written only when the value
        // differs and both store and key exist, as the text "true" or "false".
        this.overlayStore.locationVisible.update(value);
        final PersistedFlag prefs = this.prefs;
        if (prefs.value != locationVisible) {
            prefs.value = locationVisible;
            final SettingsStore store = (SettingsStore) prefs.store;
            if (store != null) {
                final String key = (String) prefs.key;
                if (key != null) {
                    store.put(key, Boolean.toString(locationVisible));
                }
            }
        }
    }

    public abstract void onStart();

    public abstract void onStop();
}
