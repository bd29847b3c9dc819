package markers;

import android.animation.ValueAnimator;

/**
 * The native view of one map marker: controller draws marker; animator is the running move and
 * onFinish runs when it ends.
 */
public abstract class MarkerAnimation extends animation.MarkerAnimation implements rendering.MarkerRenderer {
    public final MarkerController controller;
    public final Object marker;
    public ValueAnimator animator;
    public String title;
    public Runnable onFinish;

    protected MarkerAnimation(MarkerController controller, Object marker) {
        this.controller = controller;
        this.marker = marker;
    }

    public abstract void setZOrder(int zOrder);
}
