/*
 * Moves a marker from its current end point toward a new Location over a fixed 1000 ms. An Android
 * ValueAnimator held by the MarkerAnimation listener drives it, and the listener gets a
 * back-reference through owner. start takes a copy of endPoint as the start point, measures
 * distance and the second output of GeoUtils.distanceAndBearing toward the target, and starts a
 * linear 0→1 animation. interpolate turns a progress value into a point on a cubic Hermite curve
 * scaled by distance. setListener and stop cancel any running ValueAnimator and make the animator
 * idle again. Subclasses change the timing through getDuration, setProgress and start.
 */
package app.map.overlay;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import api.payment.GeoPoint;
import api.payment.Location;

import app.util.GeoUtils;

import animation.MarkerAnimation;

import listeners.AnimationProgressListener;

public class MarkerAnimator {
    public float distance;
    public GeoPoint endPoint;
    /**
     * Second output of distanceAndBearing; interpolate offsets along it.
     */
    public float endVelocity;
    public float progress;
    public MarkerAnimation listener;
    public Location targetLocation;
    public GeoPoint startPoint;
    public boolean running = false;
    public final TangentState tangent;
    /**
     * True after setListener; updateTarget clears it.
     */
    public boolean idle;

    public MarkerAnimator(GeoPoint endPoint) {
        TangentState tangentState = new TangentState();
        this.tangent = tangentState;
        this.idle = true;
        this.endPoint = endPoint;
    }

    /**
     * Read by startAnimation on every start, so an override sets the length of each move.
     */
    public long getDuration() {
        return 1000;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void start(Location targetLocation) {
        MarkerAnimation markerAnimation = this.listener;
        if (markerAnimation != null) {
            ValueAnimator valueAnimator = markerAnimation.valueAnimator;
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
                markerAnimation.valueAnimator.cancel();
                markerAnimation.valueAnimator = null;
            }
        }
        // The move starts from endPoint, not from the marker's drawn point.
        GeoPoint geoPoint = this.endPoint;
        GeoPoint geoPoint2 = new GeoPoint();
        geoPoint2.latitude = geoPoint.latitude;
        geoPoint2.longitude = geoPoint.longitude;
        this.startPoint = geoPoint2;
        GeoPoint latLng = GeoUtils.toLatLng(targetLocation);
        float[] fArr = new float[1];
        GeoUtils.distanceAndBearing(geoPoint2, latLng, fArr);
        this.distance = fArr[0];
        GeoPoint latLng2 = GeoUtils.toLatLng(targetLocation);
        float[] fArr2 = new float[2];
        GeoUtils.distanceAndBearing(geoPoint2, latLng2, fArr2);
        this.endVelocity = fArr2[1];
        // targetLocation is assigned only after the animation has started.
        this.running = true;
        startAnimation();
        this.targetLocation = targetLocation;
    }

    public void restart(Location targetLocation) {
        this.running = false;
        // restart reads targetLocation.timestamp, so it needs a target set by an earlier start or
        // updateTarget.
        this.targetLocation.timestamp = 0L;
        start(targetLocation);
    }

    public final GeoPoint interpolate(float value) {
        float f = this.distance;
        TangentState tangentState = this.tangent;
        float f2 = tangentState.velocity;
        float f3 = tangentState.easingFactor;
        float f4 = value * value;
        float f5 = value * f4;
        // The curve value is h = (t³−t²)·easing + (3t²−2t³) + (t³−2t²+t)·velocity, which is 0 at
        // t=0 and 1 at t=1, so a full run covers exactly distance. For example, at t=0.5 with both
        // tangents 0, h = 0.75−0.25 = 0.5, half the distance.
        return GeoUtils.offsetBy(this.startPoint, this.endVelocity, (((f5 - f4) * f3) + (((3.0f * f4) - (2.0f * f5)) + (((f5 - (f4 * 2.0f)) + value) * f2))) * f);
    }

    /**
     * Jumps straight to the target with no animation, and both endPoint and the listener's
     * position move at once.
     */
    public void updateTarget(Location targetLocation) {
        this.idle = false;
        this.targetLocation = targetLocation;
        GeoPoint latLng = GeoUtils.toLatLng(targetLocation);
        this.endPoint = latLng;
        MarkerAnimation markerAnimation = this.listener;
        if (markerAnimation != null) {
            markerAnimation.setPosition(latLng);
        }
    }

    /**
     * Cancels the previous listener's ValueAnimator so it stops sending progress, then places the
     * new listener at endPoint.
     */
    public final void setListener(MarkerAnimation markerAnimation) {
        MarkerAnimation markerAnimation2 = this.listener;
        if (markerAnimation2 != null) {
            ValueAnimator valueAnimator = markerAnimation2.valueAnimator;
            if (valueAnimator != null) {
                valueAnimator.removeAllUpdateListeners();
                markerAnimation2.valueAnimator.cancel();
                markerAnimation2.valueAnimator = null;
            }
        }
        this.listener = markerAnimation;
        if (markerAnimation != null) {
            markerAnimation.owner = this;
            markerAnimation.setPosition(this.endPoint);
        }
        this.idle = true;
    }

    public final void startAnimation() {
        this.progress = 0.0f;
        MarkerAnimation markerAnimation = this.listener;
        if (markerAnimation != null) {
            long duration = getDuration();
            // A fresh linear animator from 0 to 1 is made for each move, and the update listener
            // reports its progress.
            markerAnimation.valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            markerAnimation.valueAnimator.setInterpolator(new LinearInterpolator());
            markerAnimation.valueAnimator.setDuration(duration);
            markerAnimation.valueAnimator.addUpdateListener(new AnimationProgressListener(markerAnimation, 1));
            markerAnimation.valueAnimator.start();
        }
    }

    /**
     * Detaching the listener also cancels its ValueAnimator and leaves the animator idle.
     */
    public void stop() {
        setListener((MarkerAnimation) null);
    }
}
