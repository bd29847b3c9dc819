package com.google.firebase.messaging;

import cameraupdate.CameraPosition;
import cameraupdate.CameraUpdate;

import geo.GeoBounds;

import mapview.AnimationCallback;

/**
 * Holds one object for its owner: the map's remote delegate for the map screens, the session
 * controller for its push handling. For a map it also keeps the camera, which p and d move.
 */
public final class t_2 {
    public final Object b;
    /** The camera; starts at zoom 2, the map's widest. */
    public CameraPosition camera = new CameraPosition(null, 2f);

    public t_2(Object b) {
        this.b = b;
    }

    /** The camera as it stands now. */
    public CameraPosition j() {
        return camera;
    }

    /** Moves the camera at once. A point keeps the zoom; bounds take the zoom that fits them. */
    public void p(CameraUpdate update) {
        float zoom = camera.b;
        if (update.target instanceof GeoBounds) {
            GeoBounds bounds = (GeoBounds) update.target;
            double span = Math.max(Math.max(bounds.maxY - bounds.minY, bounds.maxX - bounds.minX), 1e-9);
            zoom = (float) Math.max(2, Math.min(21, Math.log(360 / span) / Math.log(2)));
        }
        camera = new CameraPosition(update.target, zoom);
    }

    /** Animates the camera over durationMs; here it lands at once and callback hears the finish. */
    public void d(CameraUpdate update, int durationMs, AnimationCallback callback) {
        p(update);
        if (callback != null) {
            callback.onFinish();
        }
    }
}
