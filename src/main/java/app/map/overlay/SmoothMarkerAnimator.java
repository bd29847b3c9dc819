/*
 * A MarkerAnimator that times each move by the gap between location timestamps and carries the
 * speed from one move into the next through TangentState. Timestamp gaps are used as milliseconds.
 * Locations that arrive during a move and are close in time wait in pendingLocations and play back
 * to back when progress reaches 1. A gap over 2500 ms drops the queue and starts at once. A move
 * that ends with speed left and nothing queued adds a short overshoot, marked by bouncing.
 * resumeTask is posted on the view 2500 ms after idle updates and at the end of an overshoot.
 */
package app.map.overlay;

import android.animation.ValueAnimator;

import java.util.LinkedList;

import api.payment.GeoPoint;
import api.payment.Location;

import app.pipeline.DeferredAction;

import app.util.GeoUtils;

import animation.MarkerAnimation;

import app.settings.AppSettings;

public final class SmoothMarkerAnimator extends MarkerAnimator {
    public boolean bouncing = false;
    public float currentVelocity;
    public long duration;
    public final LinkedList pendingLocations = new LinkedList();
    /**
     * The second constructor argument is passed as it stands and is not interpreted here.
     */
    public final DeferredAction resumeTask = new DeferredAction(this, 26);
    public final AppSettings view;
    public boolean urgent = false;

    public SmoothMarkerAnimator(AppSettings view2, GeoPoint geoPoint) {
        super(geoPoint);
        this.view = view2;
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final void restart(Location location) {
        if (!this.bouncing) {
            if (!this.running) {
                this.pendingLocations.addLast(location);
                startNextQueued();
                return;
            } else if (location.timestamp - (this.targetLocation.timestamp - ((long) ((1.0f - this.progress) * ((float) this.duration)))) <= 2500) {
                this.pendingLocations.addLast(location);
                startNextQueued();
                return;
            }
        }
        if (!this.bouncing) {
            // A far-off location makes the queued ones stale. Setting the target timestamp to 0
            // makes start see a large gap.
            this.pendingLocations.clear();
            this.targetLocation.timestamp = 0L;
        }
        start(location);
    }

    @Override
    public final void updateTarget(Location location) {
        // The listener jumps to the target, then resumeTask is posted again so only one stays
        // pending.
        super.updateTarget(location);
        AppSettings view2 = this.view;
        if (view2 != null) {
            view2.removeCallbacks(this.resumeTask);
            view2.postDelayed(this.resumeTask, 2500);
        }
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
        TangentState tangentState = this.tangent;
        float f2 = tangentState.duration;
        float f3 = tangentState.velocity;
        float f4 = tangentState.easingFactor;
        float f5 = f * f;
        float f6 = 3.0f * f5;
        // currentVelocity is the curve's derivative (3t²−2t)·easing + 6(t−t²) +
        // (3t²−4t+1)·velocity, times the speed scale. At t=1 it reduces to easing·scale, so a
        // normal move, with easing 1, ends at its average speed.
        this.currentVelocity = (((f6 - (2.0f * f)) * f4) + ((((-f5) + f) * 6.0f) + (((f6 - (4.0f * f)) + 1.0f) * f3))) * f2;
        if (f >= 1.0f) {
            LinkedList linkedList = this.pendingLocations;
            // Queued locations take priority over the overshoot.
            if (linkedList.size() > 0) {
                start((Location) linkedList.pollFirst());
                return;
            }
            // The end of an overshoot stops the animator, and resumeTask is re-armed.
            if (this.bouncing) {
                this.bouncing = false;
                this.running = false;
                AppSettings view2 = this.view;
                if (view2 != null) {
                    view2.removeCallbacks(this.resumeTask);
                    view2.postDelayed(this.resumeTask, 2500);
                }
            } else if (this.currentVelocity != 0.0f) {
                MarkerAnimation markerAnimation = this.listener;
                if (markerAnimation != null) {
                    ValueAnimator valueAnimator = markerAnimation.valueAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.removeAllUpdateListeners();
                        markerAnimation.valueAnimator.cancel();
                        markerAnimation.valueAnimator = null;
                    }
                }
                this.bouncing = true;
                long j = this.duration;
                // The overshoot takes half the last duration, at most 500 ms. For example, 800 ms
                // gives 400 ms, and at a speed of 50 the distance is 50·0.5·0.4 = 10.
                if (j < 1000) {
                    this.duration = (long) (((float) j) * 0.5f);
                } else {
                    this.duration = 500;
                }
                this.distance = (this.currentVelocity * 0.5f) * (((float) this.duration) / 1000.0f);
                GeoPoint geoPoint = this.endPoint;
                GeoPoint geoPoint2 = new GeoPoint();
                geoPoint2.latitude = geoPoint.latitude;
                geoPoint2.longitude = geoPoint.longitude;
                this.startPoint = geoPoint2;
                // interpolate(1) is the start point moved the full distance along endVelocity
                // whatever the tangents are, so it can run before configure.
                GeoPoint interpolate = interpolate(1.0f);
                this.targetLocation = new Location(interpolate.latitude, interpolate.longitude, Long.valueOf(this.targetLocation.timestamp + 500));
                float f7 = this.currentVelocity;
                // configure(v, 0, 0.5v) gives start tangent 2 and easing 0, so the motion slows to
                // a stop at the overshoot end.
                tangentState.configure(f7, 0.0f, 0.5f * f7);
                startAnimation();
            }
        }
    }

    /**
     * Starts the head of the queue only when idle and when urgent is set, two or more locations
     * wait, or the head is over 2500 ms past the current target. Otherwise locations keep waiting.
     */
    public final void startNextQueued() {
        if (!this.running) {
            LinkedList linkedList = this.pendingLocations;
            if (linkedList.size() > 0) {
                if (this.urgent || linkedList.size() >= 2 || ((Location) linkedList.getFirst()).timestamp - this.targetLocation.timestamp > 2500) {
                    AppSettings view2 = this.view;
                    if (view2 != null) {
                        view2.removeCallbacks(this.resumeTask);
                    }
                    this.urgent = false;
                    start((Location) linkedList.pollFirst());
                }
            }
        }
    }

    @Override
    public final void start(Location location) {
        MarkerAnimation markerAnimation = this.listener;
        if (markerAnimation != null) {
            ValueAnimator valueAnimator = markerAnimation.valueAnimator;
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
                markerAnimation.valueAnimator.cancel();
                markerAnimation.valueAnimator = null;
            }
        }
        GeoPoint geoPoint = this.endPoint;
        GeoPoint geoPoint2 = new GeoPoint();
        geoPoint2.latitude = geoPoint.latitude;
        geoPoint2.longitude = geoPoint.longitude;
        this.startPoint = geoPoint2;
        GeoPoint latLng = GeoUtils.toLatLng(location);
        float[] fArr = new float[1];
        GeoUtils.distanceAndBearing(geoPoint2, latLng, fArr);
        this.distance = fArr[0];
        GeoPoint latLng2 = GeoUtils.toLatLng(location);
        float[] fArr2 = new float[2];
        GeoUtils.distanceAndBearing(geoPoint2, latLng2, fArr2);
        this.endVelocity = fArr2[1];
        // Gaps below 400 ms are raised to 400 so very close fixes still get a visible move.
        long j = location.timestamp - this.targetLocation.timestamp;
        if (j < 400) {
            j = 400;
        }
        this.duration = j;
        TangentState tangentState = this.tangent;
        // A short gap, or any gap while already running, gives a move that keeps the current
        // speed. While running, the duration is capped at 2500 ms.
        if (j <= 2500 || this.running) {
            if (this.running && j > 2500) {
                this.duration = 2500;
            }
            this.bouncing = false;
            // The average speed is used for the tangent. For example, 100 m over 2000 ms gives 50.
            float f = this.distance / (((float) this.duration) / 1000.0f);
            tangentState.configure(this.currentVelocity, f, f);
        } else {
            // A long gap while idle becomes a 1000 ms move that starts and ends at rest, and is
            // marked as bouncing so its end stops the animator.
            this.bouncing = true;
            this.duration = 1000;
            tangentState.configure(0.0f, 0.0f, this.distance / (((float) 1000) / 1000.0f));
        }
        this.running = true;
        startAnimation();
        this.targetLocation = location;
    }

    @Override
    public final void stop() {
        AppSettings view2 = this.view;
        if (view2 != null) {
            view2.removeCallbacks(this.resumeTask);
        }
        setListener((MarkerAnimation) null);
    }
}
