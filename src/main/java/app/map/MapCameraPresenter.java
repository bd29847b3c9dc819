/*
 * Drives the map camera and the map's overlays for a presenter that is attached to and detached
 * from a MapViewController. Camera requests go through moveCamera, which turns a requested region
 * into a target region based on what is already visible, then jumps, pans or animates there.
 * Requests made with no view, or while paused, wait in pendingCameraRequest until
 * flushPendingRequest runs them; attach calls it. An animated request is remembered in
 * lastCameraRequest so cancelAnimation can stop it and replay it without animation. Overlays live
 * in a set that outlasts the view: they are drawn on each attached map and hidden on detach.
 */
package app.map;

import android.os.RemoteException;

import androidx.fragment.app.o_2;

import arguments.ScreenArguments;

import binder.BinderProxy;

import camerafactory.CameraUpdates;

import cameraupdate.CameraUpdate;

import com.google.firebase.messaging.t_2;

import converters.LatLngConverter;

import functions.IndexedFunction;

import api.payment.Bounds;
import api.payment.GeoPoint;
import geo.GeoRegion;
import geo.GeoSize;

import app.util.GeoUtils;

import io.reactivex.rxjava3.subjects.PublishSubject;

import listeners.CameraListener;

import logging.LogWriter;
import logging.Logger;

import mapdelegate.MapDelegateProxy;

import mapview.AnimationCallback;
import mapview.MapViewController;
import mapview.NativeMapSource;

import mvp.Property;
import mvp.ToggleState;

import projection.ProjectionUtils;

import screens.MapScreen;

import store.OverlayStore;

import app.map.overlay.Releasable;

import java.util.LinkedHashSet;
import java.util.Set;

import view.Visibility;

public final class MapCameraPresenter extends ToggleState implements OverlayStore {
  public final Logger                     logger              = Logger.forClass(MapCameraPresenter.class);

  public final Property                   visibilityState     = new Property(this, Visibility.INVISIBLE, new IndexedFunction(18));
  public final Property                   gridVisible         = new Property(this, Boolean.FALSE, new IndexedFunction(19));
  public final Property                   locationVisible     = new Property(this, Boolean.FALSE, new IndexedFunction(20));
  public final Property                   zoomControlsVisible = new Property(this, Boolean.TRUE, new IndexedFunction(21));

  public final PublishSubject             moveSubject         = PublishSubject.create();
  public final PublishSubject             zoomSubject         = PublishSubject.create();
  public final PublishSubject             tapSubject          = PublishSubject.create();
  public final PublishSubject             dragSubject         = PublishSubject.create();
  public final PublishSubject             cameraIdleSubject   = PublishSubject.create();

  public final CameraListener             cameraListener      = new CameraListener(this, 17);

  /**
   * Request of the running animation. cancelAnimation(true) replays it without animation, and
   * moveCamera compares new animated requests against it.
   */
  public CameraRequest        lastCameraRequest;
  /**
   * Request that was deferred because no view was attached, the presenter was paused, or a running
   * animation outranked it; flushPendingRequest runs it.
   */
  public CameraRequest        pendingCameraRequest;
  public Float                zoomLevel;       // camera zoom read when the view is attached
  public boolean              paused;
  public boolean              moving;
  public boolean              zooming;
  /**
   * True from the start of an animated move until cancelAnimation; it guards both the stop call
   * and the replacement rule in moveCamera.
   */
  public boolean              animating;

  public MapCameraPresenter(final MapScreen screen, final ScreenArguments arguments) {
    super(screen, arguments);
  }

  /** The overlays of the map controller, each kept until it is released. */
  public final Set<Releasable> overlays = new LinkedHashSet<>();

  /** An overlay added while a map is attached is drawn on it at once. */
  @Override
  public final void add(final Releasable overlay) {
    // The LinkedHashSet keeps insertion order, which is the order attach redraws overlays in;
    // adding the same overlay twice leaves one entry.
    overlays.add(overlay);
    if (view != null) {
      NativeMapSource.show(((MapViewController) view).map, overlay);
    }
  }

  @Override
  public final void remove(final Releasable overlay) {
    // Drops the overlay from the set, so later attaches no longer draw it.
    overlays.remove(overlay);
  }

  @Override
  public final void attach(final Object attached) {
    super.attach(attached);

    // Resets per-view state so that flags left by a previous view cannot block or defer requests
    // on this one.
    zoomLevel = null;
    paused    = false;
    moving    = false;
    zooming   = false;
    animating = false;

    final MapViewController controller = (MapViewController) attached;
    // Routes the controller's camera events to this presenter's listener; detach sets the field
    // back to null.
    controller.cameraListener = cameraListener;
    // zoomLevel is read from controller.map.j().b on each attach.
    zoomLevel = controller.map.j().b;
    // Overlays added while detached are drawn now, in insertion order.
    for (final Releasable overlay : overlays) {
      NativeMapSource.show(controller.map, overlay);
    }
    // Runs last, so a deferred move lands on a map that already has its listener and overlays.
    flushPendingRequest();
  }

  @Override
  public final void detach(final Object mapView) {
    super.detach(mapView);
    // Stops any running animation and replays its last request without animation; if super.detach
    // has already cleared the view, moveCamera stores that replay as pending for the next attach.
    cancelAnimation(true);
    ((MapViewController) mapView).cameraListener = null;
    // The overlays stay in the set, so the next attach draws them again.
    for (final Releasable overlay : overlays) {
      NativeMapSource.hide(overlay);
    }
  }

  /**
   * Brings a Bounds message into view as the region of its centre and extent: the latitude span
   * is the width, as in MapViewController.boundsUpdate. Without an extent it is a point.
   */
  public final void moveCamera(final Bounds bounds, final boolean wholeRegion,
                               final boolean animate, final boolean wholeCell) {
    // A missing extent becomes a zero size, which the other overload treats as a point move unless
    // wholeCell is set.
    final GeoSize size = bounds.extent == null ? new GeoSize(0, 0) : new GeoSize(bounds.extent.lat, bounds.extent.lng);
    moveCamera(new GeoRegion(bounds.center, size), wholeRegion, animate, wholeCell);
  }

  /**
   * wholeRegion keeps the current visible size and only recenters. wholeCell asks for the region's
   * size as fitted by ProjectionUtils.fitSize. With neither flag, the camera pans just far enough
   * to bring the region into view.
   */
  public final void moveCamera(final GeoRegion geoRegion, final boolean wholeRegion,
                               final boolean animate, final boolean wholeCell) {
    final MapViewController mapView = (MapViewController) view;

    if (mapView == null) {
      // With no view, the request waits with animate forced to false, so the first attach jumps
      // instead of animating.
      pendingCameraRequest = new CameraRequest(geoRegion, wholeRegion, false, wholeCell);
      return;
    }

    CameraRequest request = new CameraRequest(geoRegion, wholeRegion, animate, wholeCell);

    if (!paused) {
      // a running animation is only replaced by a request that covers at least as much
      if (lastCameraRequest != null && animating && animate) {
        // For example, while an animation for a wholeRegion request runs, a new animated request
        // without wholeRegion is queued rather than cutting it off; a request without animation
        // always proceeds.
        if (lastCameraRequest.wholeRegion && !wholeRegion
            || lastCameraRequest.wholeCell && !wholeCell) {
          pendingCameraRequest = request;
          return;
        }
      }

      // Stops the running animation without replaying it, because this request replaces it.
      cancelAnimation(false);
    } else {
      pendingCameraRequest = request;
      return;
    }

    final MapViewController currentView = (MapViewController) view;
    final GeoRegion visibleMap    = currentView != null ? currentView.getVisibleRegion() : null;
    GeoRegion       targetRegion = geoRegion;

    // The visible region is used only when it has a non-zero size; otherwise the target is the
    // requested centre with the size from ProjectionUtils.fitSize.
    if (visibleMap != null && visibleMap.size.width != 0 && visibleMap.size.height != 0) {
      // When the request is larger than the view in either dimension, none of the branches below
      // runs and the request region itself becomes the target.
      if (visibleMap.size.width >= targetRegion.size.width && visibleMap.size.height >= targetRegion.size.height) {
        boolean cellFits = false;

        if (wholeCell) {
          final GeoSize size = ProjectionUtils.fitSize(geoRegion);

          // The comparisons are strict: a fitted size equal to the view does not count as fitting
          // and falls through to the wholeRegion or pan rules.
          boolean wcw = visibleMap.size.width > size.width;
          boolean wch = visibleMap.size.height > size.height;

          if (wcw && wch) {
            targetRegion = new GeoRegion(geoRegion.center, size);
            cellFits = true;
          }
        }

        if (!cellFits) {
          if (wholeRegion) {
            // Keeps the current visible size, so the zoom stays and only the centre moves to the
            // request.
            targetRegion = new GeoRegion(geoRegion.center, visibleMap.size);
          } else {
            // Pans by the smallest shift that brings the request inside the view on each axis, or
            // not at all if it is already inside. Example: a view centred at 10 with width 4 has
            // its low edge at 8. A request centred at 7 with width 2 has its low edge at 6, so the
            // shift is 6 - 8 = -2 and the view moves to centre 8, spanning 6 to 10.
            double dxToMapEdge = visibleMap.center.latitude - visibleMap.size.width / 2;
            double dxReqEdge   = geoRegion.center.latitude - geoRegion.size.width / 2;
            if (dxToMapEdge > dxReqEdge) {
              dxToMapEdge = dxReqEdge - dxToMapEdge;
            } else {
              double dxMapEdge = visibleMap.center.latitude + visibleMap.size.width / 2;
              double dxReqCell = geoRegion.center.latitude + geoRegion.size.width / 2;
              dxToMapEdge = dxMapEdge < dxReqCell ? dxReqCell - dxMapEdge : 0;
            }

            // The same rule on the second axis, using longitude and height.
            double dyToMapEdge = visibleMap.center.longitude - visibleMap.size.height / 2;
            double dyReqEdge   = geoRegion.center.longitude - geoRegion.size.height / 2;
            if (dyToMapEdge > dyReqEdge) {
              dyToMapEdge = dyReqEdge - dyToMapEdge;
            } else {
              double dyMapEdge = visibleMap.center.longitude + visibleMap.size.height / 2;
              double dyReqCell = geoRegion.center.longitude + geoRegion.size.height / 2;
              dyToMapEdge = dyMapEdge < dyReqCell ? dyReqCell - dyMapEdge : 0;
            }

            targetRegion = new GeoRegion(new GeoPoint(visibleMap.center.latitude + dxToMapEdge,
                visibleMap.center.longitude + dyToMapEdge), visibleMap.size);
          }
        }
      }
    } else {
      final GeoSize geoSize = ProjectionUtils.fitSize(geoRegion);
      targetRegion = new GeoRegion(geoRegion.center, geoSize);
    }

    // Nothing moves when the view already shows the target; lastCameraRequest and animating are
    // left untouched in that case.
    if (equalRegions(visibleMap, targetRegion)) {
      return;
    }

    // A zero width or height marks a point request, which moves to the centre alone unless
    // wholeCell asks for a fitted region.
    final boolean noCell = geoRegion.size.width == 0 || geoRegion.size.height == 0;

    if (animate) {
      animating = true;
      // Stored with the original request region, not the computed target, so a replay recomputes
      // the target against the view as it is then.
      lastCameraRequest = new CameraRequest(geoRegion, wholeRegion, true, wholeCell);

      if (noCell && !wholeCell) {
        final GeoPoint point = targetRegion.center;
        if (point == null) {
          throw new IllegalArgumentException("point");
        }
        final CameraUpdate update = CameraUpdates.forPoint(LatLngConverter.toLatLng(point));
        // Both view flags are set before the animation starts; if the call throws, the exception
        // is only logged and the flags stay as set.
        mapView.movedByUser = false;
        mapView.cameraAnimating = true;
        try {
          mapView.map.d(update, 1100, mapView.animationCallback);
        } catch (Exception e) {
          mapView.log.error("Exception during camera animation. Target point: " + point.toString(), e);
        }
      } else {
        final AnimationCallback callback = mapView.animationCallback;
        // The bounds animation runs only once the view's lifecycleState is at least 7; below that,
        // showRegion sets the region without animation.
        if (mapView.lifecycleState >= 7) {
          final CameraUpdate update = mapView.boundsUpdate(targetRegion);
          mapView.movedByUser = false;
          mapView.cameraAnimating = true;
          try {
            mapView.map.d(update, 1100, callback);
          } catch (Exception e) {
            final LogWriter log = mapView.log;
            log.error("Exception during camera animation. Target square: " + targetRegion.toString(), e);
            // fall back to animating to the center only
            final CameraUpdate pointUpdate = CameraUpdates.forPoint(LatLngConverter.toLatLng(targetRegion.center));
            // A failure of the fallback is also only logged, so no exception leaves this branch.
            try {
              mapView.map.d(pointUpdate, 1100, callback);
            } catch (Exception e2) {
              log.error("Exception during camera animation. Target point: " + targetRegion.center.toString(), e2);
            }
          }
          // Returns here so that showRegion below is not also called once the animation has
          // started.
          return;
        }
        mapView.showRegion(targetRegion);
      }
    } else {
      if (noCell && !wholeCell) {
        final GeoPoint point = targetRegion.center;
        if (point == null) {
          throw new IllegalArgumentException("point");
        }
        mapView.movedByUser = false;
        final CameraUpdate update = CameraUpdates.forPoint(LatLngConverter.toLatLng(point));
        try {
          // Moves the camera at once with map.p; failures are logged, not thrown.
          mapView.map.p(update);
        } catch (Exception e) {
          mapView.log.error("Exception during camera move. Target square: " + point.toString(), e);
        }
      } else {
        // Region moves without animation are delegated to the view's showRegion.
        mapView.showRegion(targetRegion);
      }
    }
  }

  /**
   * Runs the deferred request unless paused, in which case it stays queued. The field is cleared
   * after moveCamera returns, so a request that moveCamera queues again during this call does not
   * survive.
   */
  public final void flushPendingRequest() {
    if (pendingCameraRequest != null) {
      if (paused) {
        return;
      }

      moveCamera(
          pendingCameraRequest.region, pendingCameraRequest.wholeRegion,
          pendingCameraRequest.animate, pendingCameraRequest.wholeCell
      );
      pendingCameraRequest = null;
    }
  }

  /**
   * Does nothing when no animation runs. With processLastState true, the last animated request is
   * replayed without animation, so the camera ends at that request's target rather than where the
   * animation was stopped.
   */
  public final void cancelAnimation(final boolean processLastState) {
    if (animating) {
      final MapViewController mapView = (MapViewController) view;

      if (mapView != null) {
        final t_2 map = mapView.map;
        // stops the running camera animation
        try {
          // A RemoteException from the delegate is rethrown wrapped in o_2.
          final BinderProxy delegate = (MapDelegateProxy) map.b;
          delegate.transactVoid(delegate.obtainRequest(), 8);
        } catch (RemoteException e) {
          throw new o_2(3, e);
        }
      }

      // Any deferred request is dropped here; the replay below may queue a new one.
      pendingCameraRequest = null;
      animating = false;

      if (processLastState && lastCameraRequest != null) {
        boolean area   = lastCameraRequest.wholeRegion;
        boolean square = lastCameraRequest.wholeCell;

        // animating was cleared above, so the cancelAnimation call inside moveCamera returns at
        // once instead of recursing.
        moveCamera(lastCameraRequest.region, area, false, square);
        lastCameraRequest = null;
      }
    }
  }

  /**
   * True when both are the same object, including both null, or when the centres match by
   * GeoUtils.latLngsEqual and the sizes are the same object or match by GeoUtils.coordsEqual. A
   * null r1 with a non-null r2 is unequal; r2 must be non-null whenever r1 is.
   */
  private static boolean equalRegions(final GeoRegion r1, final GeoRegion r2) {
    if (r1 == r2) {
      return true;
    }
    if (r1 != null && GeoUtils.latLngsEqual(r1.center, r2.center)) {
      final GeoSize s1 = r1.size;
      final GeoSize s2 = r2.size;
      return s1 == s2 || s1 != null && s2 != null
          && GeoUtils.coordsEqual(s1.width, s2.width) && GeoUtils.coordsEqual(s1.height, s2.height);
    }
    return false;
  }

}
