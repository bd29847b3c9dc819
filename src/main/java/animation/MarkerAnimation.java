package animation;

import android.animation.ValueAnimator;

import api.payment.GeoPoint;

import app.map.overlay.MarkerAnimator;

import style.MapStyle;

/**
 * A marker drawn on the map that an animator moves. valueAnimator is the running move, owner the
 * animator that drives it, style the icon; the map's own marker view implements the drawing.
 */
public abstract class MarkerAnimation {
    public ValueAnimator valueAnimator;
    public MarkerAnimator owner;
    public MapStyle style;

    public abstract void setPosition(GeoPoint position);

    /** Redraws the marker after its style or title changed. */
    public abstract void refresh();
}
