package marker;

import markers.MarkerController;

/** A marker view with a text label drawn beside it (the ETA marker). */
public abstract class MarkerAnimation extends markers.MarkerAnimation {
    public final Label label = new Label();
    public String text;

    protected MarkerAnimation(MarkerController controller, Object marker) {
        super(controller, marker);
    }

    /** Redraws the marker with its label. */
    public final void invalidate() {
        refresh();
    }

    public static final class Label {
        public String text;
    }
}
